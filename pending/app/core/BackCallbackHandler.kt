/*
 * Base back handler; only handleBackPressed is abstract, the other hooks do nothing by default.
 */
package app.core

import kotlin.properties.Delegates

abstract class BackCallbackHandler(
    isEnabled: Boolean = true,
    val priority: Int = 0,
) {
    var callbacks: Set<(Boolean) -> Unit> = emptySet()
    /**
     * Every assignment, even of an unchanged value, calls each registered callback with the new
     * value.
     */
    var isEnabled: Boolean by Delegates.observable(isEnabled) { _, _, newValue -> callbacks.forEach { it(newValue) } }
    abstract fun handleBackPressed()
    open fun handleBackStarted(backEvent: m50) {}
    open fun handleBackProgressed(backEvent: m50) {}
    open fun onBackCancelled() {}
}
