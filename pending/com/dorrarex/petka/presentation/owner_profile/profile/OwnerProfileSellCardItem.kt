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
 * Same layout as the About row, but it has an external-link end icon and its own click target.
 */
internal class OwnerProfileSellCardItem(private val viewModel: OwnerProfileViewModel) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xB) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        val text = StringResources.string(R.string.ktag_sell_card_text, p1)
        val startIcon = PainterResources.painter(R.drawable.icv_pet_face_hexagon, p1, 0)
        val blendMode = BlendModes.srcIn
        val composer = p1 as ComposerImpl
        // There are three color reads, each in its own balanced Z/q(false) pair, for the start
        // tint, the end color and the container.
        composer.Z(-703116517)
        val colorsLocal = LocalUiKitColors
        val colors = composer.k(colorsLocal) as UiKitColors
        composer.q(false)
        val startIconTint = ColorUtils.tint(5, colors.icon)
        val endIcon = PainterResources.painter(R.drawable.ic_link_external, p1, 0)
        composer.Z(-703116517)
        val endIconColors = composer.k(colorsLocal) as UiKitColors
        composer.q(false)
        val endIconColor = endIconColors.icon
        composer.Z(-703116517)
        val cardColors = composer.k(colorsLocal) as UiKitColors
        composer.q(false)
        contentWithStartImageAndEndIcon(text, startIcon, endIcon, null, null, startIconTint, endIconColor, cardColors.container,
            OwnerProfileSellCardClick(viewModel), p1, 576, 24)
    }
}
