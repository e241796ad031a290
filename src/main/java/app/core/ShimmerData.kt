package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shape

/** A placeholder's shimmer: how far its light has come, from 0 to 1 and back. */
class ShimmerData(val progress: State<Float>)

@Composable
fun rememberShimmerAnimation(): ShimmerData {
    val transition = rememberInfiniteTransition(label = "shimmer")
    return ShimmerData(
        transition.animateFloat(0f, 1f, infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Reverse), label = "shimmer"),
    )
}

/** The shape of a placeholder standing for a pet's photo. */
@Composable
fun rememberPlaceholderShape(): Shape = CircleShape
