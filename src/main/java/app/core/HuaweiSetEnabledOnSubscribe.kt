/*
 * Turns Huawei push messaging on or off, as enabled asks, and completes once the HMS task
 * succeeds. It errors when there is no app context or when the task fails.
 */
package app.core

import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.huawei.hms.push.HmsMessaging
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Switches Huawei Push Kit on or off for the app.
 */
class HuaweiSetEnabledOnSubscribe(private val enabled: Boolean) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val context = CloudMessagingHub.appContext
        // With no context there is no HmsMessaging to ask, so the subscriber gets an error
        // straight away.
        if (context == null) {
            emitter.tryOnError(IllegalStateException("No application context"))
            return
        }
        val messaging = HmsMessaging.getInstance(context)
        val task = if (enabled) messaging.turnOnPush() else messaging.turnOffPush()
        task.addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
