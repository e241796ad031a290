package com.dorrarex.petka.presentation.components.text_fields

/**
 * A singleton (String) -> Unit that can be passed wherever a value-change callback is needed.
 */
private object TextFieldPreviewConfigOnValueChange : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Заглушка — изменения не сохраняются в preview
    }
}
