package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import app.core.BitPacking
import app.core.ButtonColorSet
import app.core.Color2
import app.core.LargeButtonSize
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.Painter2
import app.core.UikitTheme

/**
 * Restart callback for the large secondary main button. Unlike the ghost and primary variants, it
 * does the change checks and the drawing itself, then registers a fresh copy of itself.
 */
internal class KasperskyButtonMainSecondaryLLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier2,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val startIcon: Painter2?,
    private val endIcon: Painter2?,
    private val iconTint: Color2?,
    private val text: String,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    override fun invoke(composer: d, flags: Int) {
        val onClick = this.onClick
        var modifier = this.modifier
        var enabled = this.enabled
        var loading = this.loading
        var startIcon = this.startIcon
        var endIcon = this.endIcon
        var iconTint = this.iconTint
        val text = this.text
        // The re-registered copy receives this packed value, not dirty.
        val changed = BitPacking.packBits(changedFlags or 1)
        val defaults = defaultFlags
        val composerImpl = composer as e
        composerImpl.a0(-972243176)
        // Each argument has a 3-bit slot marking it as defaulted, changed or unchanged
        var dirty: Int
        // defaults holds one bit per argument in declaration order: 1 for onClick, 2 for modifier,
        // up to 0x80 for text. A defaulted argument gets slot value 0b011, for example 6 here.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.i(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            // With no caller info for this slot, the stored value is compared. 32 marks a change
            // and 16 marks none. The skip test accepts 16 or the defaulted 0x30, but not 32.
            dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
        }
        val enabledDefault = defaults and 4
        if (enabledDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.h(enabled)) 256 else 128)
        }
        val loadingDefault = defaults and 8
        if (loadingDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.h(loading)) 2048 else 1024)
        }
        val startIconDefault = defaults and 0x10
        if (startIconDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.g(startIcon)) 16384 else 8192)
        }
        val endIconDefault = defaults and 0x20
        if (endIconDefault != 0) {
            dirty = dirty or 196608
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.g(endIcon)) 131072 else 65536)
        }
        val iconTintDefault = defaults and 0x40
        if (iconTintDefault != 0) {
            dirty = dirty or 1572864
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.g(iconTint)) 1048576 else 524288)
        }
        if ((defaults and 0x80) != 0) {
            dirty = dirty or 12582912
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composerImpl.g(text)) 8388608 else 4194304)
        }
        // Nothing changed and the composer may skip: reuse the previous output
        if ((0x16db6db and dirty) == 4793490 && composerImpl.y()) {
            composerImpl.S()
        } else {
            // Defaults are filled in only when the body runs: ModifierCompanion, enabled true,
            // loading false, and no icons or tint.
            if (modifierDefault != 0) {
                modifier = ModifierCompanion
            }
            if (enabledDefault != 0) {
                enabled = true
            }
            if (loadingDefault != 0) {
                loading = false
            }
            if (startIconDefault != 0) {
                startIcon = null
            }
            if (endIconDefault != 0) {
                endIcon = null
            }
            if (iconTintDefault != 0) {
                iconTint = null
            }
            composerImpl.Z(-392932792)
            // The background is secondaryButtonBase at alpha 0.16. Content and disabled colours
            // come straight from the theme.
            val colors = ButtonColorSet(
                UikitTheme.colors(composerImpl).secondaryButtonBase.withAlpha(0.16f),
                UikitTheme.colors(composerImpl).secondaryButtonContent,
                UikitTheme.colors(composerImpl).disabledBackground,
                UikitTheme.colors(composerImpl).disabledContent
            )
            composerImpl.q(false)
            val size = LargeButtonSize
            // dirty is remapped to the callee's argument positions. colors and size are inserted
            // as the 2nd and 4th arguments, so modifier moves one slot (shl 3) and everything from
            // enabled onward moves two (shl 6). The colors slot stays 0, and size gets 0xc00, the
            // same 0b011 value a defaulted argument receives.
            val shifted = dirty shl 6
            kasperskyButton(
                onClick,
                colors,
                modifier,
                size,
                enabled,
                loading,
                startIcon,
                endIcon,
                iconTint,
                text,
                composerImpl,
                (dirty and 0xe) or 0xc00 or ((dirty shl 3) and 0x380) or (shifted and 0xe000) or
                        (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or
                        (shifted and 0xe000000) or (shifted and 0x70000000),
                0
            )
        }
        // Register this lambda so the composable can be restarted with the same arguments
        val scope: e0? = composerImpl.s()
        if (scope != null) {
            // The copy stores the values after defaulting, plus the original changed and defaults
            // masks, so a restart resolves defaults the same way.
            scope.d_2 = KasperskyButtonMainSecondaryLLambda(
                onClick,
                modifier,
                enabled,
                loading,
                startIcon,
                endIcon,
                iconTint,
                text,
                changed,
                defaults
            )
        }
    }
}
