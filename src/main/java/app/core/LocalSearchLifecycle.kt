package app.core

/**
 * A local search part that holds work until its screen goes away.
 */
interface LocalSearchLifecycle {
    fun onDestroy()
}
