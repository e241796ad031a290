package com.dorrarex.petka.presentation.components

import app.core.MutableState

internal class DialogMenuBoxLambda3(
    private val showDialogDelegate: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Sets the shared showDialogDelegate flag back to false, the reverse of DialogMenuBoxLambda1.
     */
    override fun invoke() {
        val items = defaultItems
        showDialogDelegate.setValue(false)
    }
}
