/*
 * A singleton layout callback that does nothing with any TextLayoutResult it receives.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.ui.text.TextLayoutResult

internal object DefaultOnTextLayout : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {}
}
