package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.BitPacking
import app.core.ButtonType
import app.core.Color2
import app.core.Modifier2
import app.core.TextStyle2
import app.core.TextStyleConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Replays one KasperskyButton call with its captured arguments. The changed argument of invoke is
 * ignored.
 */
internal class KasperskyButtonInvoker(
    private val onClick: Function0<Unit>,
    private val style: TextStyleConfig?,
    private val modifier: Modifier2?,
    private val buttonType: ButtonType?,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val startIcon: TextStyle2?,
    private val endIcon: TextStyle2?,
    private val iconTint: Color2?,
    private val text: String,
    private val `$changed`: Int,
    private val `$default`: Int,
) :
    Function2<androidx.compose.runtime.d?, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.d?,
        changed: Int,
    ) {

        // The captured `$changed` gets bit 0 forced on before packing. `$default` is passed
        // unchanged.
        KasperskyButton(onClick, style, modifier, buttonType, enabled, loading, startIcon, endIcon, iconTint, text, composer,
            BitPacking.packBits(`$changed` or 0b1), `$default`)
    }
}
