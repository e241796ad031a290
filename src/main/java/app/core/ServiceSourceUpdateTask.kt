package app.core

import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.data.cloud_messaging.ServiceSource
import java.util.concurrent.Callable

/**
 * Task to enable/disable a cloud messaging service source; returns whether the set of enabled sources changed
 */
class ServiceSourceUpdateTask(
    val serviceSource: ServiceSource
): Callable<Boolean> {
    val enabled = true

    override fun call(): Boolean {
        // Callable that makes sure serviceSource is in CloudMessagingHub.enabledServices,
        // returning true only when this call changed the set. The outer lock on the set is held
        // across both the membership check and the add, so no other code locking the same set can
        // change it between them.
        synchronized(CloudMessagingHub.enabledServices) {
            val isEnabled: Boolean
            // The inner blocks lock the monitor this thread already holds, and since locks are
            // reentrant they add no further waiting.
            synchronized(CloudMessagingHub.enabledServices) {
                isEnabled = CloudMessagingHub.enabledServices.contains(serviceSource)
            }

            // When the source is already present this returns false without touching the set; an
            // absent source is added, and the call returns true.
            if (isEnabled == enabled) {
                return false
            }

            synchronized(CloudMessagingHub.enabledServices) {
                if (enabled == true) {
                    CloudMessagingHub.enabledServices.add(serviceSource)
                } else {
                    CloudMessagingHub.enabledServices.remove(serviceSource)
                }
            }

            return true
        }
    }
}
