/*
 * Handles a click on one item: it clears focus, sets expanded to false, and only then passes the
 * item to onItemClick, so the callback already sees expanded as false.
 */
package com.dorrarex.petka.presentation.components.drop_down

import app.core.DropDownItem
import app.core.FocusHandler
import app.core.MutableValue

internal class IconDropdownMenuBoxItemClick(
    private val focusManager: FocusHandler,
    private val onItemClick: (DropDownItem) -> Unit,
    private val item: DropDownItem,
    private val expanded: MutableValue<Boolean>
) : () -> Unit {
    override fun invoke() {
        FocusHandler.clearFocus(focusManager)
        expanded.value = false
        onItemClick(item)
    }
}
