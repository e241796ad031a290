/*
 * Captures every argument of one ServicesTurningOnScreen call and repeats that call when invoked
 * with a Composer, ignoring the incoming flags. Each enabled state is passed right before its own
 * turn-on callback, and onTurnOnBoth follows both pairs.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class ServicesTurningOnScreenLambda2(
    private val modifier: Modifier2,
    private val isBluetoothEnabled: Boolean,
    private val onTurnOnBluetooth: Function0<Unit>,
    private val isLocationEnabled: Boolean,
    private val onTurnOnLocation: Function0<Unit>,
    private val onTurnOnBoth: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        ServicesTurningOnScreen(
            modifier,
            isBluetoothEnabled,
            onTurnOnBluetooth,
            isLocationEnabled,
            onTurnOnLocation,
            onTurnOnBoth,
            composer,
            BitPacking.updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
