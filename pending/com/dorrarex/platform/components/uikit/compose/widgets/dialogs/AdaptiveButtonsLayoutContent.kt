package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class AdaptiveButtonsLayoutContent(
    private val buttons: Collection<Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit>>,
    private val modifier: Modifier2,
    private val offset: Float,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed is ignored. The stored mask is reused with its lowest bit set, and
     * $default is passed through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AdaptiveButtonsLayout(buttons, modifier, offset, composer, BitPacking.updateChangedFlags(`$changed`.or(1)), `$default`)
    }
}
