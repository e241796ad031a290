/*
 * Singleton callback with an empty invoke, so calling it has no effect.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

internal object NoBluetoothServiceDialogContentLambda3Param2 : Function0<Unit> {
    override fun invoke() {
    }
}
