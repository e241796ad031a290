/*
 * Wraps the preview content in UiKitTheme and keeps itself registered for recomposition: each
 * invoke derives a dirty mask, skips when composer.y() allows, then stores a copy of itself with
 * the same flag and packed bits.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BitPacking
import app.core.ComposableUtils
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class OwnerProfileScreenPreviewRecomposer(
  private val isUserSeeingProfileForFirstTime: Boolean,
  private val changed: Int
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    val isUserSeeingProfileForFirstTime = isUserSeeingProfileForFirstTime
    val changed = BitPacking.packBits(this.changed or 1)
    val composer = p1 as ComposerImpl
    composer.a0(1843325985)
    // With no 0xE bits in changed, composer.h on the flag picks 0x4 or 0x2; changed 0 and h true
    // gives dirty 4.
    val dirty = if ((changed and 0xE) == 0) (if (composer.h(isUserSeeingProfileForFirstTime)) 0x4 else 0x2) or changed else changed
    if ((dirty and 0xB) == 2 && composer.y()) {
      composer.S()
    } else {
      UiKitTheme(null, null, false, ComposableUtils.rememberComposableLambda(
        composer, -1605198550, true,
        OwnerProfileScreenPreviewContent(
          isUserSeeingProfileForFirstTime
        )
      ), composer, 0xC00, 0x7)
    }
    val recomposer = composer.s()
    recomposer?.d_2 =
      OwnerProfileScreenPreviewRecomposer(
        isUserSeeingProfileForFirstTime,
        changed
      )
  }
}
