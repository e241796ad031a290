package app.core

import androidx.lifecycle.Lifecycle

/**
 * Lifecycle observer that forwards events in one of three ways, chosen by the constructor used
 */
class LifecycleObserverDispatcher : LifecycleEventObserver {
    /**
     * kind is fixed by the constructor and picks the branch in onStateChanged. target and next
     * hold different types for each kind.
     */
    val kind: Int
    val target: Any
    val next: Any?

    /**
     * Calls the matching [LifecycleCallbacks] method, then passes the event on to [observer] if there is one
     */
    constructor(
        defaultLifecycleObserver: LifecycleCallbacks,
        observer: LifecycleEventObserver?
    ) {
        kind = 0
        target = defaultLifecycleObserver
        next = observer
    }

    /**
     * On [Lifecycle.Event.ON_START] removes itself from [registry] and runs [callback]
     */
    constructor(
        registry: LifecycleRegistry,
        callback: OnStartCallback
    ) {
        kind = 1
        target = registry
        next = callback
    }

    /**
     * Dispatches events to the handlers registered for the class of [callbacks]
     */
    constructor(
        callbacks: Any
    ) {
        kind = 2
        target = callbacks
        // Class info is looked up once, at construction, not on each event.
        next = ClassInfoCache.sInstance.getInfo(callbacks.javaClass)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> (target as LifecycleCallbacks).onCreate(source)
                    Lifecycle.Event.ON_START -> (target as LifecycleCallbacks).onStart(source)
                    Lifecycle.Event.ON_RESUME -> (target as LifecycleCallbacks).onResume(source)
                    Lifecycle.Event.ON_PAUSE -> (target as LifecycleCallbacks).onPause(source)
                    Lifecycle.Event.ON_STOP -> (target as LifecycleCallbacks).onStop(source)
                    Lifecycle.Event.ON_DESTROY -> (target as LifecycleCallbacks).onDestroy(source)
                    Lifecycle.Event.ON_ANY -> {
                        // ON_ANY is a wildcard for matching, never an event that is delivered.
                        // Receiving it here throws.
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    }
                }
                (next as LifecycleEventObserver?)?.onStateChanged(source, event)
            }
            1 -> {
                if (event == Lifecycle.Event.ON_START) {
                    (target as LifecycleRegistry).removeObserver(this)
                    (next as OnStartCallback).onStart()
                }
            }
            else -> {
                val eventMap = (next as ObserverCallbackRegistry).eventHandlers
                ObserverCallbackRegistry.invokeHandlers(eventMap[event], source, event, target)
                // Handlers for the exact event run first, then the ON_ANY handlers, for every
                // event.
                ObserverCallbackRegistry.invokeHandlers(eventMap[Lifecycle.Event.ON_ANY], source, event, target)
            }
        }
    }
}
