/*
 * Compose content lambda built from a preview screen, a modifier and change flags; only the
 * modifier and changed flags are stored as properties, and the screen argument is not kept.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composer
import app.core.MiniProfilePreviewComponentScreen
import app.core.Modifier2

private class PreviewRenderContent(
    @Suppress("UNUSED_PARAMETER") screen: MiniProfilePreviewComponentScreen,
    val modifier: Modifier2,
    val changed: Int,
) : (Composer, Int) -> Unit {
    // No receiver is kept, so this always fails.
    override fun invoke(composer: Composer, flags: Int): Unit = throw NullPointerException()
}
