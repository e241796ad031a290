/*
 * Composes the owner-profile screen for a preview, feeding it a LoginFormState built from the
 * stored first-time flag.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.LoginFormState

internal class OwnerProfileScreenPreviewContent(private val isUserSeeingProfileForFirstTime: Boolean) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // Only when p2 masked with 0xB equals 2 may composer.y() let the body be skipped.
    if ((p2 and 0xB) == 2) {
      val composer = p1 as ComposerImpl
      if (composer.y()) {
        composer.S()
        return
      }
    }
    OwnerProfileScreen(LoginFormState(isUserSeeingProfileForFirstTime), null, p1, 8, 0x2)
  }
}
