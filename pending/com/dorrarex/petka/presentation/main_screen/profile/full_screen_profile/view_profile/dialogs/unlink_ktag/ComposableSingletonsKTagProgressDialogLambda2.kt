/*
 * A singleton lambda that draws MainScreenKTagDisconnectionProgressDialog, unless the masked bits
 * of p2 equal 2 and the composer is skipping, in which case it jumps to the group end.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.runtime.Composer

internal object ComposableSingletonsKTagProgressDialogLambda2 :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (!((p2 and 0xb) == 2) || !p1.skipping) {
            MainScreenKTagDisconnectionProgressDialog(`$composer` = p1, `$changed` = 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
