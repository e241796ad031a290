/*
 * Previews the error dialog for one ErrorDialogType inside UiKitTheme. The type is checked for
 * changes, PreviewBottomSheetLambda receives it as the theme content, and a copy of this lambda is
 * registered for reruns.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.ErrorDialogType
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.jvm.internal.Lambda

internal class PreviewBottomSheetErrorDialogLambda(
    private val errorDialogType: ErrorDialogType,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        val dialogType = errorDialogType
        val changedFlags = BitPacking.updateChangedFlags(changed or 1)
        var composer = p1
        composer = composer.startRestartGroup(-115006012)
        var dirty = changedFlags
        // When bits 1 to 3 of the flags say nothing about the type, the composer is asked
        // directly: the result is 4 if the type changed since the last run, otherwise 2.
        if ((changedFlags and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(dialogType)) 4 else 2)
        }
        // The mask 0xb keeps bits 0, 1 and 3. For example, dirty 2 masks to 2 and may skip, while
        // 4 masks to 0 and 3 masks to 3, and both of those redraw.
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ThemeKt.UiKitTheme(
                null,
                null,
                false,
                ComposableUtils.rememberComposableLambda(
                    composer,
                    1225479309,
                    true,
                    PreviewBottomSheetLambda(dialogType)
                ),
                composer,
                3072,
                7
            )
        }
        val scope = composer.endRestartGroup()
        if (scope == null) return
        scope.updateScope(PreviewBottomSheetErrorDialogLambda(dialogType, changedFlags))
    }
}
