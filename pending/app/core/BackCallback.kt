/*
 * Base for back-press handlers: subclasses must implement handleOnBackPressed and may override the
 * gesture start, progress and cancel hooks. setEnabled stores the flag and then invokes
 * enabledChangedCallback if one is set.
 */
package app.core

import java.util.concurrent.CopyOnWriteArrayList

abstract class BackCallback(enabled: Boolean) {

    private var enabled: Boolean = enabled

    internal var enabledChangedCallback: (() -> Unit)? = null

    private val cancellables = CopyOnWriteArrayList<CancelHandle>()

    abstract fun handleOnBackPressed()

    open fun handleOnBackStarted(backEvent: BackGestureEvent) {}

    open fun handleOnBackProgressed(backEvent: BackGestureEvent) {}

    open fun onBackCancelled() {}

    fun cancel2() {
        // Runs cancel on every handle in the list; the copy-on-write list keeps this iteration
        // stable if the list changes meanwhile.
        cancellables.forEach { it.cancel() }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        enabledChangedCallback?.invoke()
    }
}
