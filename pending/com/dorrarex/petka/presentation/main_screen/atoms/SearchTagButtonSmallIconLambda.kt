/*
 * Draws the search-tag icon as button content, tinted with the enabled or disabled icon color read
 * from LocalUiKitColors. enabled is fixed when the instance is built, so showing the other state
 * needs a new instance. The composer and the changed bits come from the caller on every call.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.core.AppColors
import app.core.ButtonScope
import app.core.ColorUtils
import app.core.PainterResources
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

private class SearchTagButtonSmallIconLambda(
    internal val enabled: Boolean
) : Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // Skips only when the masked changed bits equal 16 and the composer can skip. Any other
        // bit pattern falls through and redraws the icon.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val painter: Painter = PainterResources.painterResource(R.drawable.ic_search_tag, composer, 0)
        // Each branch opens its own outer replaceable group with a distinct key, so Compose tells
        // the two branches apart when enabled flips. The inner group, with the key both branches
        // share, wraps only the CompositionLocal read.
        val color: Long = when (enabled) {
            true -> {
                composer.startReplaceableGroup(803146631)
                composer.startReplaceableGroup(-703116517)
                val colors: AppColors = composer.consume(LocalUiKitColors)
                composer.endReplaceableGroup()
                // The color is read between the inner and outer end calls. The start and end calls
                // must stay balanced in both branches, or the group structure breaks.
                val enabledColor = colors.enabledIconColor
                composer.endReplaceableGroup()
                enabledColor
            }
            false -> {
                composer.startReplaceableGroup(803146687)
                composer.startReplaceableGroup(-703116517)
                val colors: AppColors = composer.consume(LocalUiKitColors)
                composer.endReplaceableGroup()
                val disabledColor = colors.disabledIconColor
                composer.endReplaceableGroup()
                disabledColor
            }
        }
        // The Long color chosen above goes to ColorUtils.tint, and the result is passed to Image
        // together with the painter.
        Image(0.0f, 64, 61, composer, null, null, ColorUtils.tint(5, color), painter, null, null)
    }
}
