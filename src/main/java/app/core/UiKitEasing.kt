package app.core

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * Easing curves of the kit's animations.
 */
object UiKitEasing {
    val Default: Easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
}
