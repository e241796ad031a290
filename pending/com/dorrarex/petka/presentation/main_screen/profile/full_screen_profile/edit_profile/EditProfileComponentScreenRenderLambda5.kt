/*
 * Wraps a later call to screen.Render as a (Composer, Int) callback: invoke ignores its Int
 * argument and replays Render with the stored modifier and changed value, with the lowest bit set
 * before packing.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.BitPacking

internal class EditProfileComponentScreenRenderLambda5(
    private val screen: EditProfileComponentScreen,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        screen.Render(modifier, composer, BitPacking.packBits(changed or 1))
    }
}
