package com.dorrarex.platform.components.uikit.compose.widgets

import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.BitPacking
import app.core.Color2
import app.core.DefaultModifier
import app.core.LargeButtonColors
import app.core.Modifier2
import app.core.TextStyle2
import app.core.TextStyleConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Replays one large danger ghost button. `$default` has one bit per parameter in declaration
 * order, from 0x1 for onClick to 0x80 for text.
 */
internal class KasperskyButtonDangerGhostLLambda(
    private val onClick: Function0<Unit>,
    private val modifier: Modifier2,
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
        var modifier = this.modifier
        var enabled = this.enabled
        var loading = this.loading
        var startIcon = this.startIcon
        var endIcon = this.endIcon
        var iconTint = this.iconTint
        // Bit 0 is always set before packing.
        val `$changed` = BitPacking.packBits(this.`$changed` or 0b1)
        val `$default` = this.`$default`
        val composer_n = composer as androidx.compose.runtime.e
        composer_n.a0(1003713801)
        // Parameters left at their defaults count as static, the others are compared with their previous values
        var `$dirty` = if ((`$default` and 0x1) != 0) {
            // Each parameter owns three bits: onClick 0xe, modifier 0x70, enabled 0x380, on up to
            // text 0x1c00000. A comparison runs only when the caller left that slot at zero.
            `$changed` or 0x6
        } else if ((`$changed` and 0xe) == 0) {
            (if (composer_n.i(onClick)) 0x4 else 0x2) or `$changed`
        } else {
            `$changed`
        }
        if ((`$default` and 0x2) != 0) {
            `$dirty` = `$dirty` or 0x30
        } else if ((`$changed` and 0x70) == 0) {
            `$dirty` = `$dirty` or (if (composer_n.g(modifier)) 0x20 else 0x10)
        }
        if ((`$default` and 0x4) != 0) {
            `$dirty` = `$dirty` or 0x180
        } else if ((`$changed` and 0x380) == 0) {
            `$dirty` = `$dirty` or (if (composer_n.h(enabled)) 0x100 else 0x80)
        }
        if ((`$default` and 0x8) != 0) {
            `$dirty` = `$dirty` or 0xc00
        } else if ((`$changed` and 0x1c00) == 0) {
            `$dirty` = `$dirty` or (if (composer_n.h(loading)) 0x800 else 0x400)
        }
        if ((`$default` and 0x10) != 0) {
            `$dirty` = `$dirty` or 0x6000
        } else if ((`$changed` and 0xe000) == 0) {
            `$dirty` = `$dirty` or (if (composer_n.g(startIcon)) 0x4000 else 0x2000)
        }
        if ((`$default` and 0x20) != 0) {
            `$dirty` = `$dirty` or 0x30000
        } else if ((`$changed` and 0x70000) == 0) {
            `$dirty` = `$dirty` or (if (composer_n.g(endIcon)) 0x20000 else 0x10000)
        }
        if ((`$default` and 0x40) != 0) {
            `$dirty` = `$dirty` or 0x180000
        } else if ((`$changed` and 0x380000) == 0) {
            `$dirty` = `$dirty` or (if (composer_n.g(iconTint)) 0x100000 else 0x80000)
        }
        if ((`$default` and 0x80) != 0) {
            `$dirty` = `$dirty` or 0xc00000
        } else if ((`$changed` and 0x1c00000) == 0) {
            `$dirty` = `$dirty` or (if (composer_n.g(text)) 0x800000 else 0x400000)
        }
        // The mask keeps bit 0 plus two bits per slot. The result 4793490 (0x492492) matches only
        // when every slot holds its unchanged or default code. A single differing value, such as
        // 0x4 for onClick, forces the else branch.
        if ((`$dirty` and 0x16db6db) == 4793490 && composer_n.y()) {
            composer_n.S()
        } else {
            // Defaults are applied only here, so the skipped path keeps the captured values.
            if ((`$default` and 0x2) != 0) {
                modifier = DefaultModifier
            }
            if ((`$default` and 0x4) != 0) {
                enabled = true
            }
            if ((`$default` and 0x8) != 0) {
                loading = false
            }
            if ((`$default` and 0x10) != 0) {
                startIcon = null
            }
            if ((`$default` and 0x20) != 0) {
                endIcon = null
            }
            if ((`$default` and 0x40) != 0) {
                iconTint = null
            }
            composer_n.Z(232276663)
            val clear = Color2.Clear
            composer_n.Z(-703116517)
            val colors = composer_n.k(LocalUiKitColors)
            composer_n.q(false)
            val dangerColor = colors.dangerColor
            composer_n.Z(-703116517)
            val colors1 = composer_n.k(LocalUiKitColors)
            composer_n.q(false)
            val disabledColor = colors1.disabledColor
            // Both background slots are clear. Text uses the theme's danger color and, when
            // disabled, its disabled color.
            val new = TextStyleConfig(clear, clear, dangerColor, disabledColor)
            composer_n.q(false)
            // Slots are moved into KasperskyButton's order. onClick stays in 0xe, and modifier
            // shifts by 3 bits (0x70 to 0x380). From enabled onward, slots shift by 6 bits, e.g.
            // 0x1c00000 to 0x70000000. The style slot stays zero so the new config gets compared,
            // and 0xc00 marks buttonType static. The final 0 means every argument is explicit.
            KasperskyButton(onClick, new, modifier, LargeButtonColors, enabled, loading, startIcon, endIcon, iconTint, text,
                composer_n,
                (`$dirty` and 0xe) or 0xc00 or ((`$dirty` shl 3) and 0x380) or ((`$dirty` shl 6) and 0xe000) or
                    ((`$dirty` shl 6) and 0x70000) or ((`$dirty` shl 6) and 0x380000) or ((`$dirty` shl 6) and 0x1c00000) or
                    (0xe000000 and (`$dirty` shl 6)) or ((`$dirty` shl 6) and 0x70000000),
                0)
        }
        // Stores the resolved values with the same flags, so any defaults are applied again on the
        // next run.
        val scope = composer_n.s()
        scope?.d_2 = KasperskyButtonDangerGhostLLambda(onClick,
            modifier,
            enabled,
            loading,
            startIcon,
            endIcon,
            iconTint,
            text,
            `$changed`,
            `$default`)
    }
}
