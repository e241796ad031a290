package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.OwnerProfileViewModel
import app.core.ViewModifier

/**
 * Calls OwnerProfileScreen again with the arguments it captured.
 */
internal class OwnerProfileScreenRecomposer(
  private val viewModel: OwnerProfileViewModel,
  private val modifier: ViewModifier?,
  private val changed: Int,
  private val defaultValue: Int
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The lowest bit is always set before packing, so 0 becomes 1 and 6 becomes 7. defaultValue is
    // passed on unchanged.
    OwnerProfileScreen(viewModel, modifier, p1, BitPacking.packBits(changed or 1), defaultValue)
  }
}
