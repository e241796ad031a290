package com.dorrarex.petka.presentation.components.text_fields

import app.core.lc3

internal class PhoneNumberFieldFocusListener(
    private val onFocusLost: () -> Unit,
) : (lc3) -> Unit {

    private var wasFocused = false

    override fun invoke(
        state: lc3,
    ) {
        // Runs the callback for every unfocused state once the field has had the focus.
        if (state.isFocused) {
            wasFocused = true
        } else if (wasFocused) {
            onFocusLost()
        }
    }

}
