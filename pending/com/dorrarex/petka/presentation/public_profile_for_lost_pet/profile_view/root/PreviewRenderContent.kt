package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import app.core.PreviewComponentScreen
import app.core.UiModifier

/**
 * Any restart scope that holds this lambda will throw NullPointerException on its first invoke.
 */
internal class PreviewRenderContent(
    receiver: PreviewComponentScreen?,
    private val modifier: UiModifier?,
    private val changed: Int
) : (d, Int) -> Unit {
    // The preview screen is never rendered again, so the restart always fails
    override fun invoke(composer: d, changed: Int): Unit = throw NullPointerException()
}
