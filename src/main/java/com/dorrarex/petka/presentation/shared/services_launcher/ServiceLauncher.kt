/*
 * Compose helpers that open the system location settings screen or the Bluetooth enable request
 * and react when the user comes back. Each helper registers a StartActivityForResult launcher
 * while composing and returns a lambda that starts it, so the lambda is meant to be called later,
 * for example from a click. The combined launcher chains the two screens, location first and then
 * Bluetooth, and calls onDenied when a service is still off.
 */
package com.dorrarex.petka.presentation.shared.services_launcher

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

private fun isLocationOn(context: Context): Boolean {
    // The safe cast means a missing or unexpected service reads as location off.
    val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    // As the permissions repository judges it: either the GPS or the network provider is enough.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

@Composable
fun locationServiceLauncher(
    onFinished: () -> Unit,
): () -> Unit {
    val requestBluetoothServiceLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, so onFinished runs however the user leaves the settings
            // screen.
            onFinished()
        }
    return {
        requestBluetoothServiceLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}

@Composable
fun bluetoothServiceLauncher(
    onFinished: () -> Unit,
): () -> Unit {
    val requestBluetoothServiceLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // onFinished runs whether or not the user turned Bluetooth on.
            onFinished()
        }
    return {
        requestBluetoothServiceLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}

/**
 * Asks the user to turn on location first and then Bluetooth; [onDenied] is called
 * when a service stays disabled after its settings screen returns.
 */
@Composable
fun serviceLauncher(
    isBluetoothEnabled: Boolean,
    isLocationEnabled: Boolean,
    onDenied: () -> Unit,
    ignoreLocationDeniedWhenCanShowBothLaunchers: Boolean = false,
): () -> Unit {
    val context = LocalContext.current
    val requestBluetoothServiceLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Denial is judged from the result code, which is OK only when the user turns
            // Bluetooth on.
            if (it.resultCode != Activity.RESULT_OK) onDenied()
        }
    val requestLocationServiceLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is not used here; location is re-read from the system after the
            // screen closes.
            when {
                // With the flag set, a still-off location is skipped rather than denied, so the
                // next branch can still request Bluetooth.
                !isLocationOn(context) && !ignoreLocationDeniedWhenCanShowBothLaunchers -> onDenied()
                // Reached when location is on or ignored; if Bluetooth is already on, nothing more
                // happens.
                !isBluetoothEnabled -> requestBluetoothServiceLauncher.launch(
                    Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE,
                    ),
                )
            }
        }
    return {
        // When both services are already enabled, the lambda does nothing and onDenied is not
        // called.
        if (!isLocationEnabled) requestLocationServiceLauncher.launch(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
        ) else if (!isBluetoothEnabled) requestBluetoothServiceLauncher.launch(
            Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE,
            ),
        )
    }
}
