package com.dorrarex.petka.presentation.components

import androidx.compose.ui.text.TextLayoutResult

// Default onTextLayout callback: ignores the layout result
object SpannedTextDefaultOnTextLayout : Function1<TextLayoutResult, Unit> {

    /**
     * A Kotlin object, so one stateless instance can be shared by every caller.
     */
    override fun invoke(result: TextLayoutResult) {
        return
    }
}
