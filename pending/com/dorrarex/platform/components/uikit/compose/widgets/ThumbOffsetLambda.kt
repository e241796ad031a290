package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.b24
import app.core.dd2
import app.core.gm2
import app.core.ow8
import app.core.p68

/**
 * Reads the animation state on every call, so the offset follows the running animation.
 */
internal class ThumbOffsetLambda(
    private val thumbAnimation: ow8<gm2>,
) : Function1<dd2, b24> {
    // Horizontal thumb offset in whole pixels, no vertical shift
    override fun invoke(offset: dd2): b24 {
        val size = SwitchHeight
        return b24(p68.g(offset.y0(thumbAnimation.value.a), 0))
    }
}
