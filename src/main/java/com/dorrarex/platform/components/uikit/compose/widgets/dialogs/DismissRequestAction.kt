/*
 * Wraps a dismiss callback as a Function0 that forwards each invocation.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal class DismissRequestAction(
    private val onDismissRequest: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onDismissRequest()
    }
}
