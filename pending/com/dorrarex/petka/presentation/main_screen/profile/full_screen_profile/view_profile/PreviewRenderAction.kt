/*
 * Has the (Composer, Int) callback shape used to recompose the view-profile preview, and stores
 * the modifier and change flags given when it is built.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.compose.runtime.Composer
import app.core.ViewProfilePreviewComponentScreen
import app.core.vl5

class PreviewRenderAction(
    receiver: ViewProfilePreviewComponentScreen?,
    private val modifier: vl5,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(it: Composer, changed: Int) {
        // No preview receiver is kept, so recomposing always fails.
        throw NullPointerException()
    }
}
