/*
 * Binds a result callback to one ActivityResultRegistry key while a lifecycle owner is started,
 * and hands over results that arrived while no callback was attached. On start it installs the
 * contract and callback, then delivers the stored parsed result and then the stored raw
 * ActivityResult, which it parses through the contract. On stop it detaches the callback, and on
 * destroy it unregisters the key.
 */
package app.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityResultLifecycleObserver<I, O>(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ActivityResultCallback<O>,
    private val contract: ResultContract<I, O>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (Lifecycle.Event.ON_START == event) {
            registry.keyToCallback[key] = ContractAndCallback(contract, callback)

            if (registry.parsedPendingResults.containsKey(key)) {
                @Suppress("UNCHECKED_CAST")
                val result = registry.parsedPendingResults[key] as O
                // Each stored result is removed before the callback runs, so a later start does
                // not deliver the same result twice.
                registry.parsedPendingResults.remove(key)
                callback.onActivityResult(result)
            }

            BundleCompat.getParcelable(registry.pendingResults, key, ActivityResult::class.java)?.let {
                registry.pendingResults.remove(key)
                callback.onActivityResult(contract.parseResult(it.resultCode, it.data))
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
