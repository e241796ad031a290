/*
 * Forwards the Bluetooth service launcher's completion to the screen's view model.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

internal fun ServicesTurningOnComponentScreen.bluetoothServiceLauncher() {
    viewModel.onBluetoothServiceLauncherFinished()
}
