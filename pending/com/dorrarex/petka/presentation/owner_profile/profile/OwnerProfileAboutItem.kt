package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BlendModes
import app.core.ColorUtils
import app.core.OwnerProfileViewModel
import app.core.PainterResources
import app.core.StringResources
import app.core.UiKitColors
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.widgets.contentWithStartImageAndEndIcon

/**
 * The About row, with an info icon at the start and a right arrow at the end.
 */
internal class OwnerProfileAboutItem(private val viewModel: OwnerProfileViewModel) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xB) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        val text = StringResources.string(R.string.owner_profile_about_item_text, p1)
        val startIcon = PainterResources.painter(R.drawable.icv_info, p1, 0)
        val blendMode = BlendModes.srcIn
        val composer = p1 as ComposerImpl
        // The colors are read three times, each in its own balanced Z/q(false) pair, for the start
        // tint, the end icon color and the container.
        composer.Z(-703116517)
        val colorsLocal = LocalUiKitColors
        val colors = composer.k(colorsLocal) as UiKitColors
        composer.q(false)
        val startIconTint = ColorUtils.tint(5, colors.icon)
        val endIcon = PainterResources.painter(R.drawable.icv_arrow_right, p1, 0)
        composer.Z(-703116517)
        val endIconColors = composer.k(colorsLocal) as UiKitColors
        composer.q(false)
        // The end icon takes the plain icon color, while the start icon goes through
        // ColorUtils.tint.
        val endIconColor = endIconColors.icon
        composer.Z(-703116517)
        val cardColors = composer.k(colorsLocal) as UiKitColors
        composer.q(false)
        contentWithStartImageAndEndIcon(text, startIcon, endIcon, null, null, startIconTint, endIconColor, cardColors.container,
            OwnerProfileAboutClick(viewModel), p1, 576, 24)
    }
}
