/*
 * Wraps the positive-button callback as a Function0 that forwards every invocation unchanged.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal class PositiveButtonAction(
    private val onPositiveButtonClicked: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onPositiveButtonClicked()
    }
}
