/*
 * On ON_CREATE, fetches the platform back-invoked dispatcher for the activity, stores it in
 * dispatcher.e and then calls e with dispatcher.g. Every other event is ignored.
 */
package app.core

import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

class BackCallbackRegistrar(
    val activity: ComponentActivity,
    val dispatcher: androidx.activity.d
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            val invoker: OnBackInvokedDispatcher = BackInvokedDispatcherProvider.getDispatcher(activity)
            dispatcher.e = invoker
            dispatcher.e(dispatcher.g)
        }
    }
}
