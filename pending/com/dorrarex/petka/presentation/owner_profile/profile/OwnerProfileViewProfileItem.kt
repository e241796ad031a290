package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BlendModes
import app.core.ColorUtils
import app.core.ComposableUtils
import app.core.OwnerProfileViewModel
import app.core.PainterResources
import app.core.ReadableState
import app.core.StringResources
import app.core.UiKitColors
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.widgets.contentWithCustomSlot

/**
 * A row that opens the owner profile and passes the seen state on to its trailing icon.
 */
internal class OwnerProfileViewProfileItem(
  private val viewModel: OwnerProfileViewModel,
  private val hasUserSeenOwnerContactInfoScreenFormState: ReadableState<Boolean>
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    if ((p2 and 0xB) == 2) {
      val composer = p1 as ComposerImpl
      if (composer.y()) {
        composer.S()
        return
      }
    }
    // Text and icon resources are resolved on each call, so they follow the current configuration.
    val text = StringResources.string(R.string.owner_profile_view_profile_item_text, p1)
    val icon = PainterResources.painter(R.drawable.icv_owner_profile, p1, 0)
    val blendMode = BlendModes.srcIn
    val composer = p1 as ComposerImpl
    // The colors are read twice, each inside its own balanced Z/q(false) pair. One read gives the
    // icon tint and the other the container color.
    composer.Z(-703116517)
    val colorsLocal = LocalUiKitColors
    val colors = composer.k(colorsLocal) as UiKitColors
    composer.q(false)
    val iconTint = ColorUtils.tint(5, colors.icon)
    composer.Z(-703116517)
    val cardColors = composer.k(colorsLocal) as UiKitColors
    composer.q(false)
    // The trailing slot gets the same seen state as this row, so the indicator follows the value
    // this row was built with.
    contentWithCustomSlot(text, null, null, icon, iconTint, 0L, 0L, null, null, cardColors.container,
      OwnerProfileViewProfileClick(viewModel),
      ComposableUtils.rememberComposableLambda(p1, -1705454582, true, OwnerProfileViewProfileIcon(hasUserSeenOwnerContactInfoScreenFormState)),
      p1, 4096, 48, 486)
    return
  }
}
