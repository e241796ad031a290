/*
 * Fetches a push token for the service whose code was given and hands it to an RxJava Single. Code
 * 6 asks Firebase Messaging through its task listeners, code 5 asks Huawei's instance id on the
 * subscribing thread, and any other code fails the Single.
 */
package app.core

import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Fetches the push token of a service for CloudMessagingHub.requestToken: 6 Firebase, 5 Huawei.
 */
class LoggerFactory(private val kind: Int) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        when (kind) {
            6 -> FirebaseMessaging.getInstance().token
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.tryOnError(it) }
            5 -> try {
                // Huawei needs the context stored in CloudMessagingHub; when that is null,
                // checkNotNull throws IllegalStateException, which the catch below passes to the
                // Single.
                val context = checkNotNull(CloudMessagingHub.appContext) { "Huawei push is not enabled" }
                emitter.onSuccess(HmsInstanceId.getInstance(context).getToken(context.packageName, HmsMessaging.DEFAULT_TOKEN_SCOPE))
            } catch (e: Exception) {
                // tryOnError, unlike onError, does not send the error to RxJava's global handler
                // once the subscriber has disposed.
                emitter.tryOnError(e)
            }
            else -> emitter.tryOnError(IllegalArgumentException("No push service $kind"))
        }
    }
}
