package app.core

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A boolean observable-property notifier; `kind` selects the behaviour after a change.
 */
class ObservableBooleanListener(
    val kind: Int,
    initialValue: Boolean,
    val target: Any,
) : ObservableProperty<Boolean>(initialValue) {
    /**
     * Runs after every assignment, even when newValue equals oldValue. Any kind other than 0
     * requires target to be a BackCallbackHandler, or the cast throws.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        when (kind) {
            // kind 0: notify the target of the change
            0 -> (target as com.arkivanov.decompose.backhandler.b).g()
            // otherwise: pass the new value to every registered callback
            else -> {
                val callbacks = (target as BackCallbackHandler).callbacks
                for (i in callbacks) {
                    i(newValue)
                }
            }
        }
    }
}
