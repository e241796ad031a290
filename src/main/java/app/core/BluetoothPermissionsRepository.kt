/*
 * Reports whether the app holds the Bluetooth runtime permissions, and logs each answer. Below
 * Android 12 (API level S) it returns true without checking anything. From S on, both
 * BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted, checked against the Context taken from the
 * configuration passed in.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class BluetoothPermissionsRepository(componentsKtagConfiguration: ComponentsKtagConfiguration) {
    private val context: Context = componentsKtagConfiguration.context

    fun hasBluetoothPermissions(): Boolean {
        val hasBluetoothPermissions =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true
            else ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                    PackageManager.PERMISSION_GRANTED
        Logger2.log("[Ktag]", "PermissionsRepositoryImpl.hasBluetoothPermissions() returned $hasBluetoothPermissions")
        return hasBluetoothPermissions
    }
}
