package com.dorrarex.petka.presentation.main_screen

import androidx.compose.runtime.Composable
import app.core.AbstractRuleHolder
import app.core.Modifier2

/**
 * Keeps owner but never reads it; invoke ignores both owner and modifier.
 */
@Suppress("unused", "Unused")
private class PreviewComposableContent(private val owner: AbstractRuleHolder) {
    // The content to render is always null here, so rendering always fails.
    @Composable
    operator fun invoke(modifier: Modifier2): Unit = throw NullPointerException()
}
