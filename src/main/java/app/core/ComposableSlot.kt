/*
 * Slot contract: invalidate with a value, or render composable content for it.
 */
package app.core

import androidx.compose.runtime.Composable

interface ComposableSlot<T : Any> {

    fun invalidate(value: T)

    @Composable
    fun renderContent(value: T, content: @Composable () -> Unit)
}
