/*
 * Singleton callback whose invoke takes no arguments and does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

internal object NoBluetoothServiceDialogContentLambda3Param1 : Function0<Unit> {
    override fun invoke() {
    }
}
