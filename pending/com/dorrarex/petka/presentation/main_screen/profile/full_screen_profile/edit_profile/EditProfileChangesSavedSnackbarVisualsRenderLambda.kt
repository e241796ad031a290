/*
 * Captures an EditProfileChangesSavedSnackbarVisuals receiver, a modifier and a changed value. The
 * receiver's Render can then be called later with the composer and the packed changed value.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import app.core.BitPacking
import app.core.Modifier2

internal class EditProfileChangesSavedSnackbarVisualsRenderLambda(
    private val receiver: EditProfileChangesSavedSnackbarVisuals,
    private val modifier: Modifier2,
    private val changed: Int
) : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        // changed or 1 keeps the lowest bit set, so 0 and 1 both pack from 1.
        receiver.Render(modifier, p1, BitPacking.packBits(changed or 1))
    }
}
