/*
 * Flips the shared expanded state on each call, so two calls restore the starting value.
 */
package com.dorrarex.petka.presentation.components.drop_down

import app.core.MutableValue

internal class IconDropdownMenuBoxExpandToggle(private val expanded: MutableValue<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
