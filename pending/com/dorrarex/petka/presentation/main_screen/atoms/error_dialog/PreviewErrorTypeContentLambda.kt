/*
 * The innermost preview step: it draws FullScreenErrorDialogByType for the stored type unless the
 * composer may skip.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import app.core.ErrorDialogType
import kotlin.jvm.internal.Lambda

internal class PreviewErrorTypeContentLambda(
    private val errorDialogType: ErrorDialogType
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // The preview uses a confirm action that does nothing (PreviewOnDismissLambda), no
        // modifier, a dialog that cannot be dismissed and no back callback.
        FullScreenErrorDialogByType(
            errorDialogType,
            PreviewOnDismissLambda.INSTANCE,
            null,
            false,
            null,
            p1,
            48,
            28
        )
    }
}
