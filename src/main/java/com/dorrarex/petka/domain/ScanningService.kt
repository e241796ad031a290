/*
 * Runs a background Bluetooth LE scan for the KTAG service UUID while a combined lifecycle and
 * permission state allows it. onCreate injects the dependencies, then collects shouldStartScan:
 * each true value brings the service into the foreground with an ongoing silent notification, and
 * a false value while detection is active stops detection. startScanning, called from
 * onStartCommand and from that collector, starts a PendingIntent-based scan under the interactor's
 * lock. The shared restartIsRequired flag lets a start blocked by conditions be retried once they
 * allow it. onDestroy and stopService cancel the scope and stop detection.
 */
package com.dorrarex.petka.domain

import android.app.PendingIntent
import android.app.Service
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.ParcelUuid
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.dorrarex.coroutines.combineState
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.PetkaApplication
import com.dorrarex.petka.R
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagScanBroadcastReceiver
import app.core.BleUuids
import app.core.KTagsDetectionInteractor
import app.core.Logger
import app.core.NotificationsRepository
import app.core.PermissionsInteractor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ScanningService : Service() {

    companion object {
        /**
         * Key onStartCommand reads the scan mode from; when the extra is absent the current
         * scanMode is kept.
         */
        private const val EXTRA_SCAN_MODE = "EXTRA_SCAN_MODE"
    }

    @Inject
    lateinit var ktagsDetectionInteractor: KTagsDetectionInteractor

    @Inject
    lateinit var permissionsInteractor: PermissionsInteractor

    @Inject
    lateinit var notificationsRepository: NotificationsRepository


    /**
     * SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled in
     * onDestroy and stopService.
     */
    private val scope =
        CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Volatile
    private var restartIsRequired = false

    /**
     * Lazy because notificationsRepository is injected only in onCreate; the cast requires the
     * injected repository to be NotificationsRepositoryImpl, otherwise it throws
     * ClassCastException.
     */
    private val notificationBuilder by lazy {
        val context = (notificationsRepository as NotificationsRepositoryImpl).applicationContext
        // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT refreshes an existing
        // PendingIntent with request code 0 instead of creating another.
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            MainActivity.createIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val text = context.resources.getString(R.string.background_scan_notification_text)
        val ticker = context.resources.getString(R.string.background_scan_notification_ticker)
        NotificationCompat.Builder(context, "3")
            .setTicker(ticker)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .setSilent(true)
            .setContentIntent(contentIntent)
    }

    /**
     * Defaults to balanced and is overwritten by onStartCommand from the intent extra.
     */
    var scanMode: Int = ScanSettings.SCAN_MODE_BALANCED

    /**
     * compareAndSet lets startForeground run at most once per service instance even if the main
     * thread and the collector race.
     */
    private val foregroundStartedAtomic = AtomicBoolean(false)

    private fun startForegroundIfNeeded() {
        if (shouldStartScan.value &&
            foregroundStartedAtomic.compareAndSet(false, true)
        ) {
            // startForeground needs a non-zero notification id.
            startForeground(
                0x1,
                notificationsRepository.run {
                    notificationBuilder.build()
                }
            )
        }
    }

    /**
     * Lazy because permissionsInteractor is injected in onCreate. With the app resumed only
     * background work and GPS are required; otherwise all four flags must be true, e.g.
     * backgrounded with network location off gives false.
     */
    private val shouldStartScan by lazy {
        combineState(
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow,
            permissionsInteractor.backgroundWorkFlow,
            permissionsInteractor.fineLocationPermissionFlow,
            permissionsInteractor.gpsEnabledFlow,
            permissionsInteractor.networkLocationFlow,
            scope
        ) { appLifecycleState,
            workingInBackgroundPermissionEnabled,
            locationPermissionIsGrantedPermissionEnabled,
            gpsEnabled,
            networkLocationEnabled ->
            if (appLifecycleState.isAtLeast(Lifecycle.State.RESUMED))
                workingInBackgroundPermissionEnabled && gpsEnabled
            else
                workingInBackgroundPermissionEnabled &&
                        locationPermissionIsGrantedPermissionEnabled &&
                        gpsEnabled &&
                        networkLocationEnabled
        }
    }

    private fun startScanning() {

        startForegroundIfNeeded()

        // Set before the check so a start blocked here is picked up by the collector when
        // shouldStartScan turns true; cleared only when the scan proceeds.
        restartIsRequired = true
        if (shouldStartScan.value.not()) {
            return
        }
        restartIsRequired = false

        val settings =
            ScanSettings.Builder().setScanMode(scanMode).setLegacy(false)
                .build()

        // The cast requires the concrete implementation, and locking on it serialises this start
        // with other code synchronising on the same interactor.
        val interactor = ktagsDetectionInteractor as KtagDetectionInteractorImpl
        Logger.info("[Ktag]", "KtagsDetectionInteractorImpl.startKtagDetection()")
        synchronized(interactor) {
            try {
                if (interactor.permissionsRepository.hasBluetoothPermissions()) {
                    Logger.info("[Ktag]", "KtagsDetectionInteractorImpl.startBroadCastReceiver()")
                    val context = interactor.context
                    // Enables the receiver the scan PendingIntent delivers results to.
                    context.packageManager.setComponentEnabledSetting(
                        ComponentName(context, KtagScanBroadcastReceiver::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(BleUuids.KTAG_SERVICE_UUID)).build()
                    val defaultSettings =
                        ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).setLegacy(false)
                            .build()
                    // Observation starts before the scan so early results are processed.
                    interactor.detectionsProcessor.startObserving(interactor.detectionsFlow, interactor.coroutineScope)
                    // Stops a scan left over from an earlier start before starting a new one
                    runCatching {
                        interactor.bluetoothLeScanner?.stopScan(interactor.pendingIntent)
                    }
                    // A null scanner yields a null result, which the next assignment records as
                    // Bluetooth not enabled.
                    val result = interactor.bluetoothLeScanner?.startScan(
                        listOf(filter),
                        settings ?: defaultSettings,
                        interactor.pendingIntent
                    )
                    Logger.debug(
                        "[Ktag]",
                        "KtagsDetectionInteractorImpl.startKtagDetection() Ktags detection start result: $result"
                    )
                    // The collector in onCreate reads this flag to decide whether to stop
                    // detection or restart it.
                    interactor.bluetoothEnabledState.value = result == 0
                } else {
                    Logger.warn(
                        "[Ktag]",
                        "KtagsDetectionInteractorImpl.startKtagDetection().Could not start detection because bluetooth permission have not been granted"
                    )
                }
            } catch (e: Throwable) {
                Logger.error("[Ktag]", "KtagsDetectionInteractorImpl.startKtagDetection() exception", e)
                // Only SecurityException and IllegalStateException are absorbed and recorded as
                // Bluetooth disabled; any other throwable is logged and rethrown.
                if (e !is SecurityException && e !is IllegalStateException) {
                    throw e
                }
                interactor.bluetoothEnabledState.value = false
            } finally {
                Logger.debug("[Ktag]", "KtagsDetectionInteractorImpl.startKtagDetection() finally block")
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        (application as PetkaApplication).plugin.inject(this)
        // Enters the foreground right away when scanning is already allowed, before the
        // collector's first emission.
        if (shouldStartScan.value) {
            startForegroundIfNeeded()
        }
        scope.launch {
            // collectLatest cancels the running block when a new value arrives, so a pending
            // one-second restart is dropped if the state changes during the delay.
            shouldStartScan.collectLatest { shouldStart ->
                if (shouldStart) {
                    startForegroundIfNeeded()
                }
                // Stops only detection that was running, and marks it for restart when conditions
                // return.
                if (shouldStart.not() && ktagsDetectionInteractor.bluetoothEnabledState.value) {
                    restartIsRequired = true
                    ktagsDetectionInteractor.stopKtagDetection()
                }
                // Example: permission revoked stops detection and sets the flag; when it is
                // granted again, startScanning runs after 1000 ms.
                if (shouldStart && restartIsRequired &&
                    ktagsDetectionInteractor.bluetoothEnabledState.value.not()
                ) {
                    restartIsRequired = false
                    delay(1000)
                    startScanning()
                }
            }
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first so the collector cannot restart scanning after detection is
        // stopped.
        scope.cancel()
        ktagsDetectionInteractor.stopKtagDetection()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        val extras = intent?.extras
        "ScanService.onStartCommand(): intent: $intent extras: $extras"
        // A null intent, as after a sticky restart, keeps the previous scanMode.
        scanMode = intent?.getIntExtra(EXTRA_SCAN_MODE, scanMode) ?: scanMode
        startScanning()
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand with a null intent.
        return START_STICKY
    }

    override fun stopService(name: Intent?): Boolean {
        // Cancels the scope and stops detection before delegating to the platform implementation.
        scope.cancel()
        ktagsDetectionInteractor.stopKtagDetection()
        return super.stopService(name)
    }
}
