/*
 * Wraps KTagDisconnectionProgressDialogLambdas.secondaryDialogLambda in UiKitTheme as a
 * restartable body. Each run opens a restart group, draws or skips, and closes the group. If the
 * runtime returns a scope, the method registers a new instance that carries the packed flags for
 * recomposition.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class KTagDisconnectionDialogPreviewLambda(private val `$$changed`: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val `$$changed` = BitPacking.packBits(`$$changed` or 1)
        val `$composer` = p1
        `$composer`.startRestartGroup(1238636437)
        // Drawing happens whenever the packed value is non-zero or the composer is not currently
        // skipping.
        if (`$$changed` != 0 || !`$composer`.skipping) {
            UiKitTheme(
                dialogLambda = KTagDisconnectionProgressDialogLambdas.secondaryDialogLambda,
                `$composer` = `$composer`,
                `$changed` = 3072
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
        val `$this$scope_u24lambda_u242` = `$composer`.endRestartGroup()
        if (`$this$scope_u24lambda_u242` != null) {
            `$this$scope_u24lambda_u242`.updateScope(KTagDisconnectionDialogPreviewLambda(`$$changed`))
        }
    }
}
