/*
 * Serves as the theme content of the bottom-sheet preview. Unless the composer may skip, it
 * provides LocalInitialBottomSheetHidden as false and draws PreviewErrorTypeContentLambda for the
 * stored type beneath it.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import app.core.ComposableUtils
import app.core.ErrorDialogType
import kotlin.jvm.internal.Lambda

internal class PreviewBottomSheetLambda(
    private val errorDialogType: ErrorDialogType
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        // The incoming flags are tested directly, because this lambda compares no arguments of its
        // own. A masked value of 2 with a skipping composer skips the group, and any other value,
        // such as 3, draws it.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // The preview shows the sheet content right away instead of starting hidden.
        CompositionLocalProvider(
            LocalInitialBottomSheetHidden.provides(false),
            ComposableUtils.rememberComposableLambda(
                p1,
                -1236478003,
                true,
                PreviewErrorTypeContentLambda(errorDialogType)
            ),
            p1,
            56
        )
    }
}
