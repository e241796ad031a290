/*
 * Stateless composable lambda that shows NoBluetoothServiceDialogContentForHncForOwner and passes
 * it two callback singletons that do nothing.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

import androidx.compose.runtime.Composer

internal object NoBluetoothServiceDialogContentLambda3 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.skipping) {
            NoBluetoothServiceDialogContentForHncForOwner(NoBluetoothServiceDialogContentLambda3Param1, NoBluetoothServiceDialogContentLambda3Param2, composer, 54)
        } else {
            // Keeps the content composed earlier and jumps past this group without calling the
            // dialog again.
            composer.skipToGroupEnd()
        }
    }
}
