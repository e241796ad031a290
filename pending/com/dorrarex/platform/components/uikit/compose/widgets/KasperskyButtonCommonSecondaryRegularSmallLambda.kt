package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.BitPacking
import app.core.Color2
import app.core.Modifier2
import app.core.TextStyle2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Replays one call with its captured arguments. The changed argument of invoke is ignored.
 */
internal class KasperskyButtonCommonSecondaryRegularSmallLambda(
    private val text: String,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier2?,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val startIcon: TextStyle2?,
    private val endIcon: TextStyle2?,
    private val iconTint: Color2?,
    private val `$changed`: Int,
    private val `$default`: Int,
) :
    Function2<androidx.compose.runtime.d?, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.d?,
        changed: Int,
    ) {

        // Bit 0 of the captured `$changed` is always set before packing. Argument order differs
        // from the constructor's.
        KasperskyButtonCommonSecondaryRegularSmall(BitPacking.packBits(`$changed` or 0b1), `$default`, composer,
            modifier, iconTint, startIcon, endIcon, text, onClick, enabled, loading)
    }
}
