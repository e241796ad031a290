/*
 * A single broadcast receiver type that serves three owners, chosen by kind. Kind 0 triggers a
 * SyncScheduler. Kind 1 is built from a BackgroundSyncTask and registered with register. On its
 * first connectivity broadcast while the task is connected, it starts the sync, unregisters itself
 * and drops the owner. Other kinds serve a NetworkStateMonitor when the device leaves idle mode.
 * owner is the only shared state, and onReceive casts it according to kind.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.dorrarex.platform.components.common.network.models.NetworkState

// Shared receiver; kind selects which owner type handles the broadcast.
internal class SyncTriggerReceiver(
    tag: Any?,
    val kind: Int,
) : BroadcastReceiver() {
    /**
     * owner is mutable so that kind 1 can clear it after a one-time run.
     */
    var owner: Any? = tag

    /**
     * A receiver built from a task is always kind 1.
     */
    constructor(task: BackgroundSyncTask) : this(task, 1)

    // Listens for connectivity changes on behalf of the owning sync task.
    fun register() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        // register casts owner to BackgroundSyncTask, so it only fits kind 1 receivers.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (owner as BackgroundSyncTask).context().registerReceiver(this, filter)
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        when (kind) {
            0 -> (owner as SyncScheduler).trigger()
            1 -> {
                // The nullable cast lets broadcasts that arrive after the owner is cleared do
                // nothing.
                val task = owner as BackgroundSyncTask?
                if (task != null && task.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // The task is passed together with 0L.
                    FirebaseMessaging.b(task, 0L)
                    // Unregistering and clearing owner make this a one-time run per registration.
                    task.context().unregisterReceiver(this)
                    owner = null
                }
            }
            else -> {
                // Only the device-idle-mode broadcast is handled, and other intents are ignored.
                if (intent != null && "android.os.action.DEVICE_IDLE_MODE_CHANGED" == intent.action) {
                    val monitor = owner as NetworkStateMonitor
                    val powerManager = monitor.context.getSystemService("power") as PowerManager
                    // The monitor only acts when the device has just left idle mode.
                    if (!powerManager.isDeviceIdleMode) {
                        val state = monitor.currentState()
                        // The current state is published with the flag set to true.
                        monitor.publishState(state, true)
                        if (state == NetworkState.Disconnected) {
                            val handler = monitor.handler
                            val recheck = monitor.recheckTask
                            // Any pending recheck is removed first, so only one recheck is queued,
                            // 5000 ms later.
                            handler.removeCallbacks(recheck)
                            handler.postDelayed(recheck, 5000L)
                        }
                    }
                }
            }
        }
    }
}
