/*
 * Preview of one step of the KTag connection flow: it may skip when screenIndex is unchanged, and
 * otherwise renders MainScreenKTagConnectionPreviewSteps for that index inside UiKitTheme.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.as7
import app.core.ca1

internal class MainScreenKTagConnectionPreviewBlock(
    private val screenIndex: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val changed = as7.a(changedFlags or 0x1)
        val steps = previewSteps
        composer.startRestartGroup(1653324341)
        // Mark the index as changed unless the caller already knows its state
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // composer.changed compares screenIndex with the value recorded in the last
            // composition; a different index ORs in 4, and an equal one ORs in 2.
            dirty = dirty or (if (composer.changed(screenIndex)) 4 else 2)
        }
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(
                null, null, false,
                ca1.b(composer, 1991522508, true, MainScreenKTagConnectionPreviewSteps(screenIndex)),
                composer, 3072, 7
            )
        }
        // The copy stores changed, which already has bit 1 set, rather than the original
        // changedFlags.
        composer.endRestartGroup()?.updateScope(MainScreenKTagConnectionPreviewBlock(screenIndex, changed))
    }
}
