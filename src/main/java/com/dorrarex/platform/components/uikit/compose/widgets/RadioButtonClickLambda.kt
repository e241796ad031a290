/*
 * A click handler that calls onClick with the inverse of the selected value it captured when
 * built.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

internal class RadioButtonClickLambda(
    private val onClick: (Boolean) -> Unit,
    private val selected: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        onClick(!selected)
    }
}
