/*
 * Reads trackOnColor's current value on every call, so a new color takes effect without a new
 * instance. It then calls ao2.f0 with the same arguments as TrackOffDrawLambda apart from the
 * color.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.StringBuilderUtils
import app.core.ao2
import app.core.ow8
import app.core.wy0

internal class TrackOnDrawLambda(
    private val trackOnColor: ow8<wy0>,
) : Function1<ao2, Unit> {
    override fun invoke(canvas: ao2) {
        val size = SwitchHeight
        val color = trackOnColor.value.a
        val trackPaddings = ThumbCornerRadius
        // The end offset uses TrackWidth minus ThumbCornerRadius, which mirrors the start inset of
        // ThumbCornerRadius.
        ao2.f0(
            canvas,
            color,
            StringBuilderUtils.offsetAt(canvas, canvas.j0(trackPaddings)),
            StringBuilderUtils.offsetAt(canvas, canvas.j0(TrackWidth - trackPaddings)),
            canvas.j0(ThumbSize),
            1,
            null,
            0,
            480,
        )
    }
}
