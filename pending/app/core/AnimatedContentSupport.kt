/*
 * Adapts an animation object to the tooling ComposeAnimation interface, always reporting the
 * ANIMATED_CONTENT type, and exposes a static flag saying whether the loaded tooling enum has that
 * type.
 */
package app.core

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType

internal class AnimatedContentSupport(animation: androidx.compose.animation.core.g) : ComposeAnimation {
    override val type: ComposeAnimationType = ComposeAnimationType.ANIMATED_CONTENT

    companion object {
        // Whether the tooling library knows the ANIMATED_CONTENT type.
        @JvmField
        val isAnimatedContentTypeAvailable: Boolean =
            ComposeAnimationType.values().any { it.name == "ANIMATED_CONTENT" }
    }
}
