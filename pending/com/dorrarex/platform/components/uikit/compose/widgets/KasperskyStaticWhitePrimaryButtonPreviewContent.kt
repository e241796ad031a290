package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ScopeUpdateScope
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Restartable preview block that draws the static white primary button contents inside UiKitTheme,
 * then registers a fresh copy carrying the flags it computed.
 */
internal class KasperskyStaticWhitePrimaryButtonPreviewContent(
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val updatedFlags = BitPacking.packBits(changedFlags or 1)
        // The composer must be a ComposerImpl; a null or different composer throws
        // ClassCastException.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-279743079)
        // Skips drawing when nothing changed, otherwise draws the preview inside the theme
        if (updatedFlags == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, ButtonPreviewContents.staticWhitePrimaryContent, composerImpl, 3072, 7)
        }
        // Runs this block again on recomposition
        val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
        scope?.updateScope(KasperskyStaticWhitePrimaryButtonPreviewContent(updatedFlags))
    }
}
