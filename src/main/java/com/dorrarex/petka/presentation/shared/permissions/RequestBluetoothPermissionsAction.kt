/*
 * Sends BLUETOOTH_SCAN and BLUETOOTH_CONNECT in a single launch, so both answers come back in one
 * result map. On older versions the call does nothing.
 */
package com.dorrarex.petka.presentation.shared.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/** Bluetooth permission launcher (API>=31). */
internal class RequestBluetoothPermissionsAction(
    private val launcher: ActivityResultLauncher<Array<String>>,
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            launcher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
        }
    }
}
