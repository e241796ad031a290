/*
 * Reverses the hub's enabled-set entry after a failed switch, locking on the set as requestToken
 * does.
 */
package com.dorrarex.data.cloud_messaging

internal class SetEnabledErrorHandler(
    private val serviceSource: ServiceSource,
    private val enable: Boolean
) : (Throwable) -> Unit {
    
    // Rolls the enabled state back when switching the service fails.
    override fun invoke(error: Throwable) {
        val service = serviceSource
        // True when a disable failed; a failed disable re-adds the service, while a failed enable
        // removes it.
        val empty = !enable
        
        val enabledSet = CloudMessagingHub.enabledServices
        synchronized(enabledSet) {
            if (empty) {
                enabledSet.add(service)
            } else {
                enabledSet.remove(service)
            }
        }
    }
}
