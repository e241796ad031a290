package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ButtonIcon
import app.core.Color2
import app.core.ConfigFlag
import app.core.MediumButtonColors
import app.core.Modifier2
import app.core.ModifierCompanion

/**
 * Restart body for the medium secondary button. It uses the ConfigFlag.buttonColors style with
 * MediumButtonColors.
 */
internal class KasperskyButtonNeutralContrastSecondaryMLambda(
    private val onClickValue: Function0<Unit>,
    private val modifierValue: Modifier2,
    private val enabledValue: Boolean,
    private val loadingValue: Boolean,
    private val startIconValue: ButtonIcon?,
    private val endIconValue: ButtonIcon?,
    private val iconTintValue: Color2?,
    private val textValue: String,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val onClick = onClickValue
        var modifier = modifierValue
        var enabled = enabledValue
        var loading = loadingValue
        var startIcon = startIconValue
        var endIcon = endIconValue
        var iconTint = iconTintValue
        val text = textValue
        // A slot is compared here only when the caller left it at 0. Any nonzero slot in changed
        // is trusted as given.
        val changed = BitPacking.updateChangedFlags(changedFlags or 1)
        val defaults = defaultFlags
        val composer = p1.startRestartGroup(-1780521231)
        var flagsAcc = changed
        // A set defaults bit forces the slot to 6. Bit 1 of that value is set and bit 3 is clear,
        // so the skip test treats it as unchanged.
        if ((defaults and 1) != 0) flagsAcc = flagsAcc or 6
        else if ((changed and 14) == 0) {
            flagsAcc = flagsAcc or (if (composer.changedInstance(onClick)) 4 else 2)
        }
        if ((defaults and 2) != 0) flagsAcc = flagsAcc or 48
        else if ((changed and 112) == 0) {
            flagsAcc = flagsAcc or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((defaults and 4) != 0) flagsAcc = flagsAcc or 384
        else if ((changed and 896) == 0) {
            flagsAcc = flagsAcc or (if (composer.changed(enabled)) 256 else 128)
        }
        if ((defaults and 8) != 0) flagsAcc = flagsAcc or 3072
        else if ((changed and 7168) == 0) {
            flagsAcc = flagsAcc or (if (composer.changed(loading)) 2048 else 1024)
        }
        if ((defaults and 16) != 0) flagsAcc = flagsAcc or 24576
        else if ((changed and 57344) == 0) {
            flagsAcc = flagsAcc or (if (composer.changed(startIcon)) 16384 else 8192)
        }
        if ((defaults and 32) != 0) flagsAcc = flagsAcc or 196608
        else if ((changed and 458752) == 0) {
            flagsAcc = flagsAcc or (if (composer.changed(endIcon)) 131072 else 65536)
        }
        if ((defaults and 64) != 0) flagsAcc = flagsAcc or 1572864
        else if ((changed and 3670016) == 0) {
            flagsAcc = flagsAcc or (if (composer.changed(iconTint)) 1048576 else 524288)
        }
        if ((defaults and 128) != 0) flagsAcc = flagsAcc or 12582912
        else if ((changed and 29360128) == 0) {
            flagsAcc = flagsAcc or (if (composer.changed(text)) 8388608 else 4194304)
        }
        // Skip only when no parameter changed and the composer allows skipping
        if ((23967451 and flagsAcc) != 4793490 || !composer.skipping) {
            // Substitution must follow the comparisons, otherwise the defaulted value would be
            // compared instead of the marked slot.
            if ((defaults and 2) != 0) modifier = ModifierCompanion
            if ((defaults and 4) != 0) enabled = true
            if ((defaults and 8) != 0) loading = false
            if ((defaults and 16) != 0) startIcon = null
            if ((defaults and 32) != 0) endIcon = null
            if ((defaults and 64) != 0) iconTint = null
            val textStyle = ConfigFlag.buttonColors(composer)
            // The colors slot gets 3072 because MediumButtonColors is fixed. The backgroundColor
            // slot gets 0, so baseButton compares the style itself.
            baseButton(
                onClick = onClick,
                backgroundColor = textStyle,
                modifier = modifier,
                colors = MediumButtonColors,
                enabled = enabled,
                loading = loading,
                startIcon = startIcon,
                endIcon = endIcon,
                iconTint = iconTint,
                text = text,
                composer = composer,
                changed = (flagsAcc and 14) or 3072 or (flagsAcc shl 3 and 896) or (flagsAcc shl 6 and 57344) or
                    (flagsAcc shl 6 and 458752) or (flagsAcc shl 6 and 3670016) or (flagsAcc shl 6 and 29360128) or
                    (flagsAcc shl 6 and 234881024) or (flagsAcc shl 6 and 1879048192),
                defaultsChanged = 0,
            )
        } else composer.skipToGroupEnd()
        // A null result means no restart scope was recorded, so no lambda is registered.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                KasperskyButtonNeutralContrastSecondaryMLambda(
                    onClickValue = onClick,
                    modifierValue = modifier,
                    enabledValue = enabled,
                    loadingValue = loading,
                    startIconValue = startIcon,
                    endIconValue = endIcon,
                    iconTintValue = iconTint,
                    textValue = text,
                    changedFlags = changed,
                    defaultFlags = defaults,
                ),
            )
        }
    }
}
