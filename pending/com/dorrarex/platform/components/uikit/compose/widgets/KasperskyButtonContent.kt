package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.ButtonType
import app.core.Color2
import app.core.ScaleEffectProvider
import app.core.TextStyle2
import app.core.TextStyleConfig
import kotlin.jvm.functions.Function3

/**
 * Holds one button's arguments so buttonContent can be called later. Only the captured fields
 * matter. The scale argument is never read.
 */
internal class KasperskyButtonContent(
    private val loading: Boolean,
    private val enabled: Boolean,
    private val style: TextStyleConfig,
    private val startIcon: TextStyle2?,
    private val buttonType: ButtonType,
    private val iconTint: Color2?,
    private val endIcon: TextStyle2?,
    private val text: String
) : Function3<ScaleEffectProvider, androidx.compose.runtime.d?, Int, Unit> {

    override fun invoke(
        scale: ScaleEffectProvider,
        composer: androidx.compose.runtime.d?,
        changed: Int,
    ) {
        // Skip the content when nothing has changed since the last composition
        if ((changed and 0x51) == 16) {
            // The cast runs only here. It is reached when changed has bit 4 set and bits 0 and 6
            // clear. For example 0x10 or 0x30 passes, while 0x11 or 0x50 always renders.
            val composer_n = composer as androidx.compose.runtime.e
            if (composer_n.y()) {
                composer_n.S()
                return
            }
        }
        buttonContent(
            loading = loading,
            enabled = enabled,
            style = style,
            startIcon = startIcon,
            buttonType = buttonType,
            iconTint = iconTint,
            endIcon = endIcon,
            text = text,
            composer = composer,
        )
    }
}
