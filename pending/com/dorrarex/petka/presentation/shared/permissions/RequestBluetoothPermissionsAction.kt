package com.dorrarex.petka.presentation.shared.permissions

import android.Manifest
import android.os.Build
import app.core.ActivityLauncher2

/** Bluetooth permission launcher (API>=31). */
private class RequestBluetoothPermissionsAction(
    private val launcher: ActivityLauncher2,
) : () -> Unit {
    override fun invoke() {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API 31; below
        // that the launcher is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            launcher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
        }
    }
}
