/*
 * Stores the modifier, duration, pause state and end callback for one animated story bar, then
 * draws it through StoryAnimatedLinearIndicator whenever the object is invoked with a Composer.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class StoryAnimatedIndicatorContent(
    private val modifier: Modifier2?,
    private val durationInMillies: Long,
    private val onPause: Boolean,
    private val onEnd: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // As in the other content holders, the stored changedFlags get their lowest bit set before
        // packBits, so 0b0 becomes packBits(0b1).
        StoryAnimatedLinearIndicator(
            modifier = modifier,
            durationInMillies = durationInMillies,
            onPause = onPause,
            onEnd = onEnd,
            composer = composer,
            changed = BitPacking.packBits(changedFlags or 0b1),
            default = defaultFlags
        )
    }
}
