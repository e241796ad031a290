/*
 * Recompose callback that re-renders an HncComponent with the modifier and changed flags it
 * captured, setting their lowest bit first and ignoring the force argument.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class HncComponentRecomposeScope(private val component: HncComponent, private val modifier: Modifier2,
private val changed: Int): kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        component.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 1))
    }
}
