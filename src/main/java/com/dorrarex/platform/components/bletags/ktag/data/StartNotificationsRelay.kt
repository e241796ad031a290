/*
 * Forwards notifications from two device characteristics into the connection's shared flows.
 * Values from the system characteristic go to commands, and values from the other characteristic
 * go to notifications. Each relay runs in its own coroutine in a new IO scope stored in
 * connectionScope.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristicImpl
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.core.CoroutineScopeHelper
import kotlinx.coroutines.Dispatchers as Dispatchers2
import kotlinx.coroutines.Dispatchers as DispatcherSet
import app.core.Logger2

internal fun KtagConnectionImpl.startNotificationsRelay() {
    // Any earlier scope is passed for cancellation first, so repeated calls don't leave old relays
    // collecting next to the new ones.
    val oldConnectionScope = connectionScope
    if (oldConnectionScope != null) {
        CoroutineScopeHelper.cancelScope(oldConnectionScope, null)
    }

    // With SupervisorJob, a failure in one relay coroutine doesn't cancel its sibling.
    val scope = CoroutineScopeHelper.createScope(DispatcherSet.IO + SupervisorJob())
    val dispatcher = Dispatchers2.IO

    scope.launch {
        try {
            val ch = this@startNotificationsRelay.findSystemCharacteristic()
            val ch2 = ch as DeviceCharacteristicImpl
            val flow = ch2.getNotifications()
            // catch handles only upstream errors from the notification flow. Errors from emit, or
            // from finding the characteristic, reach the outer try.
            flow
                .catch { ex ->
                    Logger2.e("[Ktag]", "${address} KtagConnectionImpl.startNotificationsRelay() exception on systemNotifications", ex)
                }.collect { value ->
                    commands.emit(value)
                }
        } catch (ex: Throwable) {
            // The error is logged and swallowed, so this relay ends while the other keeps running.
            Logger2.e("[Ktag]", "${address} KtagConnectionImpl.startNotificationsRelay() can't start systemNotifications", ex)
        }
    }

    scope.launch {
        try {
            val ch = this@startNotificationsRelay.findChipoloCharacteristic()
            val ch2 = ch as DeviceCharacteristicImpl
            val flow = ch2.getNotifications()
            flow
                .catch { ex ->
                    Logger2.e("[Ktag]", "${address} KtagConnectionImpl.startNotificationsRelay() exception on chipoloNotifications", ex)
                }.collect { value ->
                    notifications.emit(value)
                }
        } catch (ex: Throwable) {
            Logger2.e("[Ktag]", "${address} KtagConnectionImpl.startNotificationsRelay() can't start chipoloNotifications", ex)
        }
    }

    // launch returns at once, so both relays may still be starting when the scope is stored.
    connectionScope = scope
}
