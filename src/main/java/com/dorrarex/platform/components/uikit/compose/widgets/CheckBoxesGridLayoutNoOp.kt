package com.dorrarex.platform.components.uikit.compose.widgets

// Clicks on the check boxes in the grid are ignored.
internal object CheckBoxesGridLayoutNoOp : Function1<Boolean, Unit> {
    /**
     * Ignoring the value means a grid box never leaves the state its pair gave it.
     */
    override fun invoke(checked: Boolean) {
    }
}
