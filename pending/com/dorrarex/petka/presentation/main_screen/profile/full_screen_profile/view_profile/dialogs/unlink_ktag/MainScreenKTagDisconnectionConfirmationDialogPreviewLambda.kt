/*
 * Shows KTagDisconnectionConfirmationDialogLambdas.dialogLambda inside UiKitTheme as a restartable
 * body. It opens a restart group, draws unless skipping is allowed, and ends the group. If the
 * runtime returns a non-null scope, it gets a new instance built from the packed flags.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class MainScreenKTagDisconnectionConfirmationDialogPreviewLambda(private val `$$changed`: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val `$$changed` = BitPacking.packBits(`$$changed` or 1)
        val `$composer` = p1
        `$composer`.startRestartGroup(391434557)
        // The body is skipped only when the packed flags are zero and the composer is skipping.
        if (`$$changed` != 0 || !`$composer`.skipping) {
            UiKitTheme(
                dialogLambda = KTagDisconnectionConfirmationDialogLambdas.dialogLambda,
                `$composer` = `$composer`,
                `$changed` = 3072
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
        val `$this$scope_u24lambda_u242` = `$composer`.endRestartGroup()
        if (`$this$scope_u24lambda_u242` != null) {
            // The new instance is built from the already-packed local value.
            `$this$scope_u24lambda_u242`.updateScope(
                MainScreenKTagDisconnectionConfirmationDialogPreviewLambda(`$$changed`)
            )
        }
    }
}
