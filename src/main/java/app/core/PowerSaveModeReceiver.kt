/*
 * Broadcast receiver that calls the listener's updatePowerSaveMode only on the
 * power-save-mode-changed action. Null intents and other actions are ignored.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PowerSaveModeReceiver(
      val listener: NetworkStateMonitor
) : BroadcastReceiver() {
  override fun onReceive(
    context: Context?,
    intent: Intent?
  ): Unit {
    if (intent != null && "android.os.action.POWER_SAVE_MODE_CHANGED" == intent.getAction()) {
      listener.updatePowerSaveMode()
    }
  }
}
