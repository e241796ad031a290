/*
 * Wraps the negative-button callback as a Function0 that forwards every invocation unchanged.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal class NegativeButtonAction(
    private val onNegativeButtonClicked: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onNegativeButtonClicked()
    }
}
