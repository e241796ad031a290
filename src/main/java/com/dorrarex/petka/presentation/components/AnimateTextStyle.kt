/*
 * Animates between two text styles by animating a single fraction between 0 and 1 and
 * interpolating the two styles with it.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

/** A text style animated from [style] to [targetStyle] while [isTarget] holds, and back. */
@Composable
fun animateTextStyleAsState(isTarget: Boolean, style: TextStyle, targetStyle: TextStyle): State<TextStyle> {
    // A fraction of 0 gives style and 1 gives targetStyle. When isTarget flips, the animation
    // starts from the current fraction.
    val fraction = animateFloatAsState(if (isTarget) 1f else 0f, label = "textStyle")
    // The derived state tracks the fraction, so readers update as it moves. For example, at 0.5
    // font sizes of 14sp and 18sp give 16sp.
    return remember(style, targetStyle) { derivedStateOf { lerp(style, targetStyle, fraction.value) } }
}
