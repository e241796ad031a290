/*
 * Clears focus through the given FocusManager, then sets the shared showDialogDelegate flag to
 * true; DialogMenuBoxLambda3 sets the same flag back.
 */
package com.dorrarex.petka.presentation.components

import app.core.FocusManager
import app.core.MutableState

internal class DialogMenuBoxLambda1(
    private val focusManager: FocusManager,
    private val showDialogDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        FocusManager.clearFocus(focusManager)
        val items = defaultItems
        showDialogDelegate.setValue(true)
    }
}
