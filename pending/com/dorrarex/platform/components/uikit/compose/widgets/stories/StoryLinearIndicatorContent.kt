/*
 * Captures a modifier and a fixed progress fraction, then renders a static StoryLinearIndicator
 * each time the object is invoked with a Composer.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class StoryLinearIndicatorContent(
    private val modifier: Modifier2?,
    private val progress: Float,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of changedFlags is forced on before packing, matching the other indicator
        // content holders.
        StoryLinearIndicator(
            modifier = modifier,
            progress = progress, // вывод закрашенного прогресса истории
            composer = composer,
            changed = BitPacking.packBits(changedFlags or 0b1),
            default = defaultFlags
        )
    }
}
