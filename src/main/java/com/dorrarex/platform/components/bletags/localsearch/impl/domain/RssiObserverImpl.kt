/*
 * Produces a filtered RSSI stream for one tag MAC. observeRssi restarts a low-latency BLE scan
 * each time the background-work or permission flows emit. flatMapLatest cancels the previous scan.
 * Scan results pass through RssiFilter, AdvertisementRssiMapper and RssiThrottleFilter, and the
 * outer flow then runs them through RssiKalmanFilter. RssiThrottleFilter reads lastEmitTime from
 * this instance.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanMode
import app.core.RssiSample
import com.dorrarex.platform.components.bletags.core.scanning.RssiFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.nordicsemi.android.kotlin.ble.scanner.BleScanner
import app.core.BleConfig
import app.core.KalmanState
import app.core.KtagInteractor
import app.core.LocalSearchConfiguration
import app.core.MacScanFilter
import app.core.PermissionsInteractor
import app.core.RssiObserver
import app.core.ScanModeSettings

class RssiObserverImpl(
    private val ktagInteractor: KtagInteractor,
    private val permissionsInteractor: PermissionsInteractor,
    private val config: LocalSearchConfiguration
) : RssiObserver {

    // Compared against sample timestamps by RssiThrottleFilter
    var lastEmitTime: Long = 0

    override fun observeRssi(mac: String): Flow<RssiSample> {
        // One KalmanState per observeRssi call, so the estimate carries over across scan restarts
        // and is shared by every collection of the returned flow.
        val kalmanState = KalmanState()

        // combine waits until both flows have emitted once, then fires on every emission from
        // either.
        val rssiFlow = combine(
            permissionsInteractor.backgroundWorkFlow,
            permissionsInteractor.allRequiredPermissionsFlow
        ) { _, _ -> }
            .flatMapLatest { observeAdvertisementRSSI(mac) }
        return flow { rssiFlow.collect(RssiKalmanFilter(this, kalmanState)) }
    }

    private fun observeAdvertisementRSSI(mac: String): Flow<RssiSample> {
        val context = config.context
        val bleConfig = BleConfig(context, false)
        // On API 31 and later, scanning needs the BLUETOOTH_SCAN runtime permission. A result of 0
        // is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 31 &&
            ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != 0
        ) {
            // This exception is thrown inside flatMapLatest, so it ends the returned flow for its
            // collector.
            throw IllegalStateException("DeviceScannerImpl.observeAdvertisementRSSI: No permissions")
        }
        val manager = context.applicationContext.getSystemService("bluetooth") as BluetoothManager
        if (manager.adapter != null) {
            val adapter: BluetoothAdapter? = manager.adapter
            if (adapter == null || adapter.isEnabled) {
                val scanner = BleScanner(context)
                val filters = listOf(MacScanFilter(mac))
                val scanFlow = scanner.scan(filters, ScanModeSettings(BleScanMode.SCAN_MODE_LOW_LATENCY))
                return flow { scanFlow.collect(RssiFilter(AdvertisementRssiMapper(RssiThrottleFilter(this, this@RssiObserverImpl)))) }
            }
        }
        // Reached when the manager has no adapter or the adapter is disabled.
        throw IllegalStateException("DeviceScannerImpl.observeAdvertisementRSSI: Bluetooth is turned off")
    }
}
