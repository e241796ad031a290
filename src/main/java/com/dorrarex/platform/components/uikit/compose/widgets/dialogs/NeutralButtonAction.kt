/*
 * Wraps the neutral-button callback as a Function0 that forwards every invocation unchanged.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal class NeutralButtonAction(
    private val onNeutralButtonClicked: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onNeutralButtonClicked()
    }
}
