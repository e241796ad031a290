package app.core

import androidx.compose.animation.core.AnimationSpec

/**
 * Scale transformation applied to content.
 *
 * @property scale The scale factor to apply.
 * @property transformOrigin The point from which scaling originates.
 * @property animationSpec The animation specification for the scale transformation.
 */
public data class Scale(
    public val scale: Float,
    public val transformOrigin: TransformOrigin,
    public val animationSpec: AnimationSpec<Float>
)
