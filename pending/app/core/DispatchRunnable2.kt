/*
 * Runs one deferred dispatch chosen by kind, casting target and data to the types that branch
 * expects, so a mismatched pair throws ClassCastException. Kind 0 delivers an immediate result,
 * kind 1 reports an IntentSender failure as a result intent, and every other kind posts index and
 * data onward.
 */
package app.core

import android.content.Intent
import android.content.IntentSender

class DispatchRunnable2(
    val target: Any?,
    val index: Int,
    val kind: Int,
    val data: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val reg = target as ActivityResultRegistryImpl
                val result = (data as ImmediateResult).value
                val key = reg.a[index] as String?
                if (key != null) {
                    // Without a callback the result is kept in f. With one, it fires only if
                    // removing the key from d succeeds, so a second run for the same key finds it
                    // gone.
                    val callback = (reg.e[key] as CallbackHolder?)?.callback
                    if (callback == null) {
                        reg.g.remove(key)
                        reg.f[key] = result
                    } else if (reg.d.remove(key)) {
                        callback.onActivityResult(result)
                    }
                }
            }

            1 -> {
                val registry = target as ActivityResultRegistryImpl
                val exception = data as IntentSender.SendIntentException
                // Result code 0 and the exception extra follow the androidx keys for intent-sender
                // requests.
                registry.a(
                    index,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            exception
                        )
                )
            }

            2 -> {
                val dispatcher = target as AssetLoader
                dispatcher.listener.postResult(index, data)
            }

            else -> {
                (target as ResultDispatcher).postResult(index, data)
            }
        }
    }
}
