/*
 * Drives a story progress bar from its current value up to 1f unless it is paused. The end
 * callback is then fired from a separate coroutine after a short delay.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import app.core.EasingHolder
import app.core.MutableState
import app.core.isScopeActive
import kotlinx.coroutines.launch
import app.core.tween

internal suspend fun CoroutineScope.animateStoryProgress(
    scope: CoroutineScope,
    onPause: Boolean,
    durationInMillies: Long,
    progress: MutableState<Animatable<Float, *>>,
    onEnd: () -> Unit
) {
    if (!onPause && isScopeActive()) {
        // The time left scales with the unfilled part, so resuming keeps the overall pace: at 0.25
        // progress and 8000 ms this gives 6000 ms.
        val remainingTime = (1f - progress.value.value) * durationInMillies
        val anim = progress.value
        val targetValue = 1f
        val animationSpec = tween(
            durationMillis = remainingTime.toInt(),
            easing = EasingHolder.progressEasing
        )
        anim.animateTo(
            targetValue = targetValue,
            animationSpec = animationSpec,
            block = {
                if (value == 1f) {
                    // The launch goes into the passed scope, not into the animating coroutine, so
                    // the 200 ms wait and onEnd do not hold up animateTo. The launch happens on
                    // each frame that reads exactly 1f.
                    scope.launch {
                        delay(200)
                        onEnd.invoke()
                    }
                }
            }
        )
    }
}
