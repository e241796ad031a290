/*
 * A text foreground style that paints with a shader brush at a given alpha. Its color is always
 * Color.Unspecified and its brush is the wrapped value.
 */
package app.core

import androidx.compose.ui.text.style.TextForegroundStyle

data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float,
) : TextForegroundStyle {
    override val color: Color
        get() = Color.Unspecified

    override val brush: Brush
        get() = value
}
