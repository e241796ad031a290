package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BitPacking
import app.core.Color2
import app.core.MediumButtonColors
import app.core.ModifierCompanion
import app.core.Modifier2
import app.core.TextStyle2
import app.core.TextStyleConfig
import app.core.getKasperskyColors
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for the medium danger primary button. It keeps the call's arguments and bit sets
 * so the composer can rerun this call on its own.
 */
@Suppress("NAME_SHADOWING")
internal class KasperskyButtonDangerPrimaryM1(private val onClick: () -> Unit, private val modifier: Modifier2, private val enabled: Boolean, private val loading: Boolean, private val startIcon: TextStyle2?, private val endIcon: TextStyle2?, private val iconTint: Color2?, private val text: String, private val `$changed`: Int, private val `$default`: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$force`: Int) {
        // These are locals because the default step may overwrite them, and updateScope must
        // capture the values actually used.
        var onClick = onClick
        var modifier = modifier
        var enabled = enabled
        var loading = loading
        var startIcon = startIcon
        var endIcon = endIcon
        var iconTint = iconTint
        val text = text
        val `$changed` = BitPacking.packBits(`$changed` or 1)
        val composer = composer as ComposerImpl
        composer.startRestartGroup(1300833243)

        // Build the dirty mask: parameters left at their default are static, the others are compared with the composer
        var `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_00000001) != 0) {
            // Each parameter owns three bits starting at 1 + 3 × its index: onClick 1–3, modifier
            // 4–6, up to text 22–24. A defaulted parameter gets the two low bits of its slot.
            `$changed` or 0b00000000_00000000_00000000_00000110
        } else if ((`$changed` and 0b00000000_00000000_00000000_00001110) == 0) {
            // The composer is asked only when the caller left this slot at zero. A changed value
            // sets the slot's middle bit, and an equal value sets its low bit.
            `$changed` or if (composer.changedInstance(onClick)) {
                0b00000000_00000000_00000000_00000100
            } else {
                0b00000000_00000000_00000000_00000010
            }
        } else {
            `$changed`
        }
        `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_00000010) != 0) {
            `$dirty` or 0b00000000_00000000_00000000_00110000
        } else if ((`$changed` and 0b00000000_00000000_00000000_01110000) == 0) {
            // Example: an equal modifier adds bit 4 (16), a changed one adds bit 5 (32), and a
            // defaulted one adds both (48).
            `$dirty` or if (composer.changed(modifier)) {
                0b00000000_00000000_00000000_00100000
            } else {
                0b00000000_00000000_00000000_00010000
            }
        } else {
            `$dirty`
        }
        `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_00000100) != 0) {
            `$dirty` or 0b00000000_00000000_00000001_10000000
        } else if ((`$changed` and 0b00000000_00000000_00000011_10000000) == 0) {
            `$dirty` or if (composer.changed(enabled)) {
                0b00000000_00000000_00000001_00000000
            } else {
                0b00000000_00000000_00000000_10000000
            }
        } else {
            `$dirty`
        }
        `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_00001000) != 0) {
            `$dirty` or 0b00000000_00000000_00001100_00000000
        } else if ((`$changed` and 0b00000000_00000000_00011100_00000000) == 0) {
            `$dirty` or if (composer.changed(loading)) {
                0b00000000_00000000_00001000_00000000
            } else {
                0b00000000_00000000_00000100_00000000
            }
        } else {
            `$dirty`
        }
        `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_00010000) != 0) {
            `$dirty` or 0b00000000_00000000_01100000_00000000
        } else if ((`$changed` and 0b00000000_00000000_11100000_00000000) == 0) {
            `$dirty` or if (composer.changed(startIcon)) {
                0b00000000_00000000_01000000_00000000
            } else {
                0b00000000_00000000_00100000_00000000
            }
        } else {
            `$dirty`
        }
        `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_00100000) != 0) {
            `$dirty` or 0b00000000_00000011_00000000_00000000
        } else if ((`$changed` and 0b00000000_00000111_00000000_00000000) == 0) {
            `$dirty` or if (composer.changed(endIcon)) {
                0b00000000_00000010_00000000_00000000
            } else {
                0b00000000_00000001_00000000_00000000
            }
        } else {
            `$dirty`
        }
        `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_01000000) != 0) {
            `$dirty` or 0b00000000_00011000_00000000_00000000
        } else if ((`$changed` and 0b00000000_00111000_00000000_00000000) == 0) {
            `$dirty` or if (composer.changed(iconTint)) {
                0b00000000_00010000_00000000_00000000
            } else {
                0b00000000_00001000_00000000_00000000
            }
        } else {
            `$dirty`
        }
        `$dirty` = if ((`$default` and 0b00000000_00000000_00000000_10000000) != 0) {
            `$dirty` or 0b00000000_11000000_00000000_00000000
        } else if ((`$changed` and 0b00000001_11000000_00000000_00000000) == 0) {
            `$dirty` or if (composer.changed(text)) {
                0b00000000_10000000_00000000_00000000
            } else {
                0b00000000_01000000_00000000_00000000
            }
        } else {
            `$dirty`
        }
        // Skips only when the composer allows it and every slot has its low "same" bit (1, 4, 7 …
        // 22) set and its high bit clear. The middle bit is untested, so defaulted slots pass too.
        if ((`$dirty` and 0b00000001_01101101_10110110_11011011).toLong() == 0b00000000_01001001_00100100_10010010.toLong() && composer.skipping) {
            // The previous output stays, and no defaults are applied.
            composer.skipToGroupEnd()
        } else {
            // Apply the default values of the parameters flagged in $default
            if ((`$default` and 0b00000000_00000000_00000000_00000010) != 0) {
                // Defaults are filled in only on a full run. Their slots were marked static above,
                // so the placeholders passed for them are never compared.
                modifier = ModifierCompanion
            }
            if ((`$default` and 0b00000000_00000000_00000000_00000100) != 0) {
                enabled = true
            }
            if ((`$default` and 0b00000000_00000000_00000000_00001000) != 0) {
                loading = false
            }
            if ((`$default` and 0b00000000_00000000_00000000_00010000) != 0) {
                startIcon = null
            }
            if ((`$default` and 0b00000000_00000000_00000000_00100000) != 0) {
                endIcon = null
            }
            if ((`$default` and 0b00000000_00000000_00000000_01000000) != 0) {
                iconTint = null
            }
            // The theme colour reads get their own group. DangerPrimaryL1 uses the same key for
            // the same config.
            composer.startReplaceableGroup(1329188324)
            val tmp0_internalTextStyleConfig = TextStyleConfig(composer.getKasperskyColors().danger, composer.getKasperskyColors().disabledContainer, composer.getKasperskyColors().onDanger, composer.getKasperskyColors().disabledContent, null)
            composer.endReplaceableGroup()
            // Remaps the slots onto kasperskyButton's ten. onClick stays at 1–3 and the config
            // slot gets nothing. modifier moves to 7–9, and MediumButtonColors is static at 10–12.
            // enabled through text shift up six bits, so text goes from 22–24 to 28–30.
            val shiftedDirty = `$dirty` shl 6
            // The trailing 0 passes every kasperskyButton argument as given.
            kasperskyButton(
                onClick,
                tmp0_internalTextStyleConfig,
                modifier,
                MediumButtonColors,
                enabled,
                loading,
                startIcon,
                endIcon,
                iconTint,
                text,
                composer,
                (`$dirty` and 0b00000000_00000000_00000000_00001110) or 0b00000000_00000000_00001100_00000000 or ((`$dirty` shl 3) and 0b00000000_00000000_00000011_10000000) or (shiftedDirty and 0b00000000_00000000_11100000_00000000) or (shiftedDirty and 0b00000000_00000111_00000000_00000000) or (shiftedDirty and 0b00000000_00111000_00000000_00000000) or (shiftedDirty and 0b00000001_11000000_00000000_00000000) or (shiftedDirty and 0b00001110_00000000_00000000_00000000) or (shiftedDirty and 0b01110000_00000000_00000000_00000000),
                0,
            )
        }
        // This runs after either branch. The new instance carries the resolved values with the
        // original $default, so a restart reapplies the same defaults.
        composer.endRestartGroup()?.updateScope(KasperskyButtonDangerPrimaryM1(onClick, modifier, enabled, loading, startIcon, endIcon, iconTint, text, `$changed`, `$default`))
    }
}
