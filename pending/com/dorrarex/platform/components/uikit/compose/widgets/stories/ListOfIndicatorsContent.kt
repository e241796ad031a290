/*
 * Wraps every argument of one scale-provider ListOfIndicators call in an object that can be
 * invoked later with a Composer, so the indicator row can be passed on as composable content. Only
 * the Composer is supplied at call time.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.ScaleEffectProvider

internal class ListOfIndicatorsContent(
    private val scaleProvider: ScaleEffectProvider,
    private val modifier: Modifier2,
    private val storiesSize: Int,
    private val currentStory: Int,
    private val durationInMillies: Long,
    private val onPause: Boolean,
    private val onNextStory: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The changed value always has its lowest bit forced on before packBits: changedFlags
        // 0b100 go in as packBits(0b101), while 0b101 stays 0b101. The default mask is passed
        // through as stored.
        scaleProvider.ListOfIndicators(
            modifier = modifier, // Модификатор индикатора
            storiesSize = storiesSize,
            currentStory = currentStory, // Номер текущей истории-индекс
            durationInMillies = durationInMillies, // Длина анимации
            onPause = onPause, // Ставим анимацию на паузу
            onNextStory = onNextStory, // Переход к следующей истории
            composer = composer,
            changed = BitPacking.packBits(changedFlags or 0b1),
            default = defaultFlags
        )
    }
}
