package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of one kit button: its fill and its text/icon colour, each when enabled and when
 * disabled, and an optional outline.
 */
@Immutable
public class TextStyleConfig(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
    val border: BorderStroke? = null,
)
