/*
 * Holds a modifier and two ints, and when invoked calls EditProfileChangesSavedSnackbar with the
 * packed changed value, default, the composer and the modifier.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import app.core.BitPacking
import app.core.Modifier2

internal class EditProfileChangesSavedSnackbarLambda(
    private val modifier: Modifier2?,
    private val changed: Int,
    private val default: Int
) : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        // changed has its lowest bit set before packing, e.g. 6 becomes 7.
        EditProfileChangesSavedSnackbar(BitPacking.packBits(changed or 1), default, p1, modifier)
    }
}
