/*
 * Draws FullScreenErrorDialogSingletons.customTextsPreviewContent inside UiKitTheme as a
 * restartable group. When the group ends, it registers a new copy of itself that holds the updated
 * flags, so the group can be run again later.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.jvm.internal.Lambda

internal class CustomTextsPreviewContentLambda(
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        val changedFlags = BitPacking.updateChangedFlags(changed or 1)
        var composer = p1
        composer = composer.startRestartGroup(284323001)
        // The preview is skipped only when the updated flags are exactly zero and the composer
        // reports that it may skip.
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ThemeKt.UiKitTheme(
                null,
                null,
                false,
                FullScreenErrorDialogSingletons.customTextsPreviewContent,
                composer,
                3072,
                7
            )
        }
        val scope = composer.endRestartGroup()
        if (scope == null) return
        scope.updateScope(CustomTextsPreviewContentLambda(changedFlags))
    }
}
