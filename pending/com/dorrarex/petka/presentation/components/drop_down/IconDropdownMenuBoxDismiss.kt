/*
 * Sets the shared expanded state to false on every call; repeated calls leave it false.
 */
package com.dorrarex.petka.presentation.components.drop_down

import app.core.MutableValue

internal class IconDropdownMenuBoxDismiss(private val expanded: MutableValue<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
