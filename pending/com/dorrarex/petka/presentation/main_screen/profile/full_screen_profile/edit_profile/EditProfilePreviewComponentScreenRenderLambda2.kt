/*
 * Stores a preview screen's modifier and changed value as a (Composer, Int) callback, but invoke
 * reads none of them and never calls Render, so invoking it renders nothing.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.EditProfilePreviewComponentScreen

internal class EditProfilePreviewComponentScreenRenderLambda2(
    screen: EditProfilePreviewComponentScreen,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // Not supported: always throws.
        throw NullPointerException()
    }
}
