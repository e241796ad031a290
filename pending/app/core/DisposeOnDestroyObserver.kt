/*
 * Lifecycle callback that disposes the held DisposableHolder when onDestroy runs.
 */
package app.core

class DisposeOnDestroyObserver : LifecycleCallbacks {
    val pendingEvents: DisposableHolder

    constructor(store: DisposableHolder) {
        this.pendingEvents = store
    }

    public override fun onDestroy() {
        this.pendingEvents.dispose()
    }
}
