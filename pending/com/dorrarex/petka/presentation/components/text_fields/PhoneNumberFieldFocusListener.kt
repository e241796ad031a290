package com.dorrarex.petka.presentation.components.text_fields

import app.core.lc3

internal class PhoneNumberFieldFocusListener(
    private val onFocusLost: () -> Unit,
) : (lc3) -> Unit {

    override fun invoke(
        state: lc3,
    ) {
        // Runs the callback for every unfocused state it receives, not only on the change.
        if (!state.isFocused) {
            onFocusLost()
        }
    }

}
