package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A common service: bound into the DI set of services (bindCommonServiceSingleton) and started once,
 * when the first-run wizard is completed (BaseListenersActivator).
 */
abstract class BaseListener {
    /** Set by the activator before it calls [start], so a service starts at most once. */
    val started = AtomicBoolean(false)

    fun start() {
        startInternal()
    }

    protected abstract fun startInternal()
}
