/*
 * Renders ProfileDeletionProgressDialogLambdas.secondaryDialogLambda inside UiKitTheme as a
 * restartable Compose body. Each call opens a restart group and then either draws the content or
 * skips to the group end. On closing, it hands the runtime a fresh instance of itself so this
 * scope can be recomposed later.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class MainScreenProfileDeletionProgressDialogPreviewLambda(private val `$$changed`: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val `$$changed` = BitPacking.packBits(`$$changed` or 1)
        val `$composer` = p1
        `$composer`.startRestartGroup(-311824997)
        // The content is drawn when the packed flags are non-zero or the composer is not skipping;
        // otherwise the group's earlier output is kept.
        if (`$$changed` != 0 || !`$composer`.skipping) {
            UiKitTheme(
                dialogLambda = ProfileDeletionProgressDialogLambdas.secondaryDialogLambda,
                `$composer` = `$composer`,
                `$changed` = 3072
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
        val `$this$scope_u24lambda_u242` = `$composer`.endRestartGroup()
        if (`$this$scope_u24lambda_u242` != null) {
            // The new instance gets the local packed value, which shadows the constructor field,
            // not the original flags.
            `$this$scope_u24lambda_u242`.updateScope(
                MainScreenProfileDeletionProgressDialogPreviewLambda(`$$changed`)
            )
        }
    }
}
