package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ButtonIcon
import app.core.Color2
import app.core.CoroutineLauncher
import app.core.MediumButtonColors
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.TextStyleConfig

/**
 * Restart body for the medium primary button. It passes MediumButtonColors as colors.
 */
internal class KasperskyButtonNeutralContrastPrimaryMLambda(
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
        // Bit 0 is set before BitPacking.updateChangedFlags. Slots the caller already filled skip
        // the comparisons below.
        val changed = BitPacking.updateChangedFlags(changedFlags or 1)
        val defaults = defaultFlags
        // The key must differ from other restart groups. This start must pair with endRestartGroup
        // on both the composing and the skipping path.
        val composer = p1.startRestartGroup(-1483500289)
        var flagsAcc = changed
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
            // These resolved values are what updateScope captures below. Modifier becomes
            // ModifierCompanion, enabled true, loading false, and the icons and tint null.
            if ((defaults and 2) != 0) modifier = ModifierCompanion
            if ((defaults and 4) != 0) enabled = true
            if ((defaults and 8) != 0) loading = false
            if ((defaults and 16) != 0) startIcon = null
            if ((defaults and 32) != 0) endIcon = null
            if ((defaults and 64) != 0) iconTint = null
            // Groups the four theme reads under one replaceable key. Start and end must stay
            // paired.
            composer.startReplaceableGroup(-622802490)
            // loadingColor is primaryColor passed through Color2.withAlpha with 0.3f. Both
            // typographies share textStyle.
            val textStyle = TextStyleConfig(
                color = CoroutineLauncher.theme(composer).primaryColor,
                loadingColor = Color2.withAlpha(CoroutineLauncher.theme(composer).primaryColor, 0.3f),
                typography = CoroutineLauncher.theme(composer).textStyle,
                loadingTypography = CoroutineLauncher.theme(composer).textStyle,
            )
            composer.endReplaceableGroup()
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
        // endRestartGroup returns null when nothing in the group needs a restart, and then no
        // lambda is registered.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                KasperskyButtonNeutralContrastPrimaryMLambda(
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
