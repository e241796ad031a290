/*
 * Every lifecycle callback has an empty default body, so implementers override only what they
 * need.
 */
package app.core

internal interface LifecycleCallbacks : ew4 {

    fun onCreate(owner: fw4) {}

    fun onDestroy(owner: fw4) {}

    fun onStart(owner: fw4) {}

    fun onStop(owner: fw4) {}

    fun onPause(owner: fw4) {}
    fun onResume(owner: fw4) {}
}
