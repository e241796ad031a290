/*
 * Stores every boolean it receives into the selected state it was built with.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.MutableState

internal class RadioButtonInteractiveOnValueChange(
    private val selected: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        selected.setValue(p1)
    }
}
