/*
 * Shows ServicesTurningOnScreen with both services off and empty callbacks, so it displays the
 * combined Bluetooth-and-location title, subtitle and button text, and no tap does anything.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComposableScreen

class ServicesTurningOnPreviewComponentScreen : ComposableScreen {
    @Composable
    override fun Render(modifier: Modifier) {
        ServicesTurningOnScreen(
            isBluetoothOn = false,
            onTurnOnBluetooth = {},
            isLocationOn = false,
            onTurnOnLocation = {},
            onTurnOnBoth = {}
        )
    }
}
