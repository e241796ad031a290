/*
 * A singleton Composer lambda that shows MainScreenKTagDisconnectionConfirmationDialog with a
 * fixed name string and confirm and dismiss callbacks that do nothing.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.runtime.Composer

internal object ComposableSingletonsKTagConfirmationDialogLambda1 :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The dialog is skipped only when the masked bits of p2 equal 2 and the composer reports
        // skipping.
        if (!((p2 and 0xb) == 2) || !p1.skipping) {
            MainScreenKTagDisconnectionConfirmationDialog(
                name = "Тригонометрическая функция острого угла",
                onConfirm = {  },
                onDismiss = {  },
                `$composer` = p1,
                `$changed` = 438
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
