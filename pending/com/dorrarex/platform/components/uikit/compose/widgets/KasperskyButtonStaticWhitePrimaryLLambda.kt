package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Color2
import app.core.CoroutineLauncher
import app.core.LargeButtonColors
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.TextStyle2
import app.core.TextStyleConfig

/**
 * Restartable body that draws the static-white primary button with LargeButtonColors. When the
 * body finishes, it stores a copy of itself so the runtime can rerun just this group.
 */
@Suppress("ClassName")
internal class KasperskyButtonStaticWhitePrimaryLLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier2,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val startIcon: TextStyle2?,
    private val endIcon: TextStyle2?,
    private val iconTint: Color2?,
    private val text: String,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        var onClick = onClick
        var modifier = modifier
        var enabled = enabled
        var loading = loading
        var startIcon = startIcon
        var endIcon = endIcon
        var iconTint = iconTint
        var text = text
        // changedFlags always gets bit 0 set before packing, including on reruns that pass
        // traceInfo back in.
        val traceInfo = BitPacking.packBits(changedFlags or 1)
        val defaultFlags = defaultFlags

        composer as ComposerImpl
        composer.startRestartGroup(-263156178)

        // Each argument has a three-bit slot: onClick at bits 1-3, modifier at 4-6, and so on up
        // to text at 22-24. If defaultFlags bit i is set, argument i's slot becomes 0b011. An
        // empty slot is filled from the composer: 0b010 if changed, 0b001 if not. A slot the
        // caller already filled is kept.
        val changed2 = if (defaultFlags and 1 != 0) {
            traceInfo or 0b0110
        } else if (traceInfo and 0b1110 == 0) {
            (if (composer.changedInstance(onClick)) 4 else 2) or traceInfo
        } else {
            traceInfo
        }

        val changed3 = if (defaultFlags and 2 != 0) {
            changed2 or 0b00110000
        } else if (traceInfo and 0b01110000 == 0) {
            // onClick is compared by instance. Every other argument goes through composer.changed.
            changed2 or if (composer.changed(modifier)) 32 else 16
        } else {
            changed2
        }

        val changed4 = if (defaultFlags and 4 != 0) {
            changed3 or 0b0000000110000000
        } else if (traceInfo and 0b1110000000 == 0) {
            changed3 or if (composer.changed(enabled)) 256 else 128
        } else {
            changed3
        }
        val changed5 = if (defaultFlags and 8 != 0) {
            changed4 or 0b0000110000000000
        } else if (traceInfo and 0b0001110000000000 == 0) {
            changed4 or if (composer.changed(loading)) 2048 else 1024
        } else {
            changed4
        }
        val changed6 = if (defaultFlags and 16 != 0) {
            changed5 or 0b0110000000000000
        } else if (traceInfo and 0b1110000000000000 == 0) {
            changed5 or if (composer.changed(startIcon)) 16384 else 8192
        } else {
            changed5
        }
        val changed7 = if (defaultFlags and 32 != 0) {
            changed6 or 0x30000
        } else if (traceInfo and 0x70000 == 0) {
            changed6 or if (composer.changed(endIcon)) 131072 else 65536
        } else {
            changed6
        }
        val changed8 = if (defaultFlags and 64 != 0) {
            changed7 or 0x180000
        } else if (traceInfo and 0x380000 == 0) {
            changed7 or if (composer.changed(iconTint)) 1048576 else 524288
        } else {
            changed7
        }
        val changed9 = if (defaultFlags and 128 != 0) {
            changed8 or 0b00000000110000000000000000000000
        } else if (traceInfo and 0b00000001110000000000000000000000 == 0) {
            changed8 or if (composer.changed(text)) 8388608 else 4194304
        } else {
            changed8
        }


        // To skip, the masked value must equal exactly 0x492492 (4793490). That means bit 0 is
        // clear and every slot has its low bit set and its high bit clear. So 0b001 and 0b011
        // pass, but 0b010, a reported change, forces a full run.
        if (changed9 and 0x16db6db != 4793490 || !composer.skipping) {
            // Defaults are applied only when the body runs, and only bits 2 to 64 replace a value.
            // Bits 1 and 128 only fill slots.
            if (defaultFlags and 2 != 0) {
                modifier = ModifierCompanion
            }
            if (defaultFlags and 4 != 0) {
                enabled = true
            }
            if (defaultFlags and 8 != 0) {
                loading = false
            }
            if (defaultFlags and 16 != 0) {
                startIcon = null
            }
            if (defaultFlags and 32 != 0) {
                endIcon = null
            }
            if (defaultFlags and 64 != 0) {
                iconTint = null
            }

            // The palette is read four times inside this group. The second color is staticWhite at
            // alpha 0.3.
            composer.startReplaceableGroup(-1419091400)

            val buttonStyle = TextStyleConfig(
                CoroutineLauncher.palette(composer).staticWhite, Color2.withAlpha(
                    CoroutineLauncher.palette(composer).staticWhite, 0.3f
                ), CoroutineLauncher.palette(composer).onStaticWhite, CoroutineLauncher.palette(composer).onStaticWhite, null
            )
            composer.endReplaceableGroup()
            // The mask is re-laid for the callee. onClick stays at bits 1-3 and modifier moves up
            // 3 bits to 7-9. enabled through text move up 6 bits, so text goes from 22-24 to
            // 28-30. Bits 4-6 stay zero, 0xc00 puts 0b011 into bits 10-12, and the final 0
            // requests no defaults.
            kasperskyButton(
                onClick = onClick,
                style = buttonStyle,
                modifier = modifier,
                styles = LargeButtonColors,
                enabled = enabled,
                loading = loading,
                startIcon = startIcon,
                endIcon = endIcon,
                iconTint = iconTint,
                text = text,
                composer,
                (changed9 and 0xe) or
                        0xc00 or
                        (changed9 shl 3 and 0x380) or
                        (changed9 shl 6 and 0xe000) or
                        (changed9 shl 6 and 0x70000) or
                        (changed9 shl 6 and 0x380000) or
                        (changed9 shl 6 and 0x1c00000) or
                        (changed9 shl 6 and 0xe000000) or
                        (changed9 shl 6 and 0x70000000),
                0b00000000000000000000000000000000
            )
        } else {
            // Skipping reuses the previous output without reading the palette.
            composer.skipToGroupEnd()
        }
        // A null scope means nothing will restart this group, so no lambda is stored.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The rerun gets any defaulted values, traceInfo as its changedFlags, and the same
            // defaultFlags.
            endRestartGroup.updateScope(
                KasperskyButtonStaticWhitePrimaryLLambda(
                    onClick,
                    modifier,
                    enabled,
                    loading,
                    startIcon,
                    endIcon,
                    iconTint,
                    text,
                    traceInfo,
                    defaultFlags
                )
            )
        }
    }
}
