/*
 * Start, stop and destroy callbacks, each taking no arguments and returning nothing.
 */
package app.core

interface LifecycleListener2 {
    fun onStart()

    fun onStop()

    fun onDestroy()
}
