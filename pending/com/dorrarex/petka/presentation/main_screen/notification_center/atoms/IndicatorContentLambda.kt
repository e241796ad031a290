/*
 * Restarts an Indicator call with the colour, modifier and default mask it captured, passing the
 * stored changed flags on with their lowest bit set.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class IndicatorContentLambda(
    private val color: Long,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        Indicator(this.color, this.modifier, composer, updateChangedFlags(this.changed or 1), this.defaults)
    }
}
