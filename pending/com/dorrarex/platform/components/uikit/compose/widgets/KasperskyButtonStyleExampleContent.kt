package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ComposeTextStyle
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Calls KasperskyButtonStyleExample with the captured style and flags, setting the lowest bit of
 * changedFlags before packing.
 */
internal class KasperskyButtonStyleExampleContent(
    private val style: ComposeTextStyle,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        KasperskyButtonStyleExample(
            style,
            composer,
            BitPacking.packBits(changedFlags or 1)
        )
    }
}
