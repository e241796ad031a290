/*
 * Controls BLE scanning for tags through a broadcast PendingIntent and exposes the validated scan
 * results. Results arrive on KtagScanBroadcastReceiver.scanResultFlow, pass through
 * ScanResultValidatorCollector, and are shared as detectionsFlow. Processing of detections and of
 * connected tags is handed to the KtagDetectionsProcessor. stopKtagDetection tears detection down
 * under a lock on this instance, and trackConnectedKtags forwards addresses into the processor's
 * own scope.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter.STATE_ON
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Context.BLUETOOTH_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import app.core.BluetoothPermissionsRepository
import app.core.ComponentsKtagConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.core.KTagsDetectionInteractor
import app.core.Logger2
import app.core.ScanResultCandidate
import app.core.ScanResultsValidator
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted

private const val TAG = "[Ktag]"

@SuppressLint("MissingPermission")
internal class KtagDetectionInteractorImpl(
    componentsKtagConfiguration: ComponentsKtagConfiguration,
    ktagsDetectionsProcessor: KtagDetectionsProcessor,
    internal val coroutineScope: CoroutineScope,
    private val scanResultsValidator: ScanResultsValidator,
    internal val permissionsRepository: BluetoothPermissionsRepository) : KTagsDetectionInteractor {

    internal val detectionsProcessor = ktagsDetectionsProcessor

    override val geoChannel get() = detectionsProcessor.geoChannel

    internal val context = componentsKtagConfiguration.context

    /**
     * lazy caches its first result, including null when the adapter is missing on first access, so
     * later Bluetooth changes don't refresh it.
     */
    internal val bluetoothLeScanner by lazy { adapter?.bluetoothLeScanner }
    internal val pendingIntent by lazy { getScanPendingIntent(context) }
    override val bluetoothEnabledState = MutableStateFlow(false)

    /**
     * Sharing starts eagerly with no replay on the configuration's scope. Collection of the
     * receiver flow therefore begins at construction, and subscribers see only results emitted
     * after they subscribe; advertisements that fail validation never reach them.
     */
    override val detectionsFlow =
        object : Flow<ScanResultCandidate> {
            override suspend fun collect(collector: FlowCollector<ScanResultCandidate>) {
                KtagScanBroadcastReceiver.scanResultFlow.collect(
                    ScanResultValidatorCollector(collector, this@KtagDetectionInteractorImpl))
            }
        }
            .shareIn(
                componentsKtagConfiguration.coroutineScope,
                SharingStarted.Eagerly,
                0)

    /**
     * The system service is looked up again on every access, and the adapter is null on devices
     * without Bluetooth.
     */
    private val adapter get() = (context.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to one PendingIntent for
     * the receiver. FLAG_MUTABLE lets the system attach scan results to the delivered intent.
     */
    private fun getScanPendingIntent(context: Context): PendingIntent {
        /**
         * PendingIntent created as explicit
         */

        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, KtagScanBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    /**
     * Logs first, then disables the receiver component without killing the app process. It stays
     * disabled until something re-enables it.
     */
    fun disableBroadcastReceiver() = Logger2.i(TAG, "KtagsDetectionInteractorImpl.stopBroadCastReceiver()").also {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, KtagScanBroadcastReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)
    }

    override fun stopKtagDetection() {
        // The processor stops before scanning does. stopScan runs only with permission granted and
        // the adapter on, and runCatching swallows its own failures. Any other throwable is logged
        // and rethrown, but the finally block still disables the receiver and sets
        // bluetoothEnabledState to false.
        synchronized(this) {
            try {
                Logger2.i(TAG, "KtagsDetectionInteractorImpl.stopKtagDetection()")
                detectionsProcessor.stopObserving()
                if (permissionsRepository.hasBluetoothPermissions()) {
                    if (adapter?.state == STATE_ON) {
                        kotlin.runCatching { bluetoothLeScanner?.stopScan(pendingIntent) }
                        Logger2.d(TAG, "KtagsDetectionInteractorImpl.stopKtagDetection() Ktags detection stopped")
                    }
                } else {
                    Logger2.w(TAG, "KtagsDetectionInteractorImpl.stopKtagDetection(). Could not stop detection because bluetooth permission have not been granted ")
                }
            } catch (t: Throwable) {
                Logger2.e(TAG, "KtagsDetectionInteractorImpl.stopKtagDetection() exception", t)
                throw t
            } finally {
                disableBroadcastReceiver()
                bluetoothEnabledState.value = false
            }
        }
    }

    override suspend fun trackConnectedKtags(addresses: Set<String>) {
        val processor = detectionsProcessor
        Logger2.d(TAG, "KtagsDetectionsProcessorImpl.trackConnectedKtags() addresses=$addresses")
        // An empty set is a no-op. If the processor has no processingScope nothing is launched,
        // and the call returns without waiting for onConnectedKtags.
        if (addresses.isEmpty()) {
            return
        }
        processor.processingScope?.launch { processor.onConnectedKtags(addresses) }
    }
}
