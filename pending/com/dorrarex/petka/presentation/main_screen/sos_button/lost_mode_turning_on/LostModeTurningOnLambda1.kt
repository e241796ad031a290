/*
 * Composable lambda that fills a disappearing toolbar with the localized turning-on title and the
 * background color read from LocalUiKitColors, or skips its group when the changed flags and the
 * composer allow it.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.StringResources

@Suppress("MagicNumber")
internal object LostModeTurningOnLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition.
        if (changed and 0x0b != 0x02 || !(composer as ComposerImpl).skipping) {
            val title = StringResources.stringResource(R.string.lost_mode_turning_on_title, composer)
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-703116517)
            val colors = composerImpl.consume(LocalUiKitColors)
            composerImpl.q(false)
            defaultDisappearingToolbarContent(title, null, false, colors.background, false, composer, 384, 18)
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
