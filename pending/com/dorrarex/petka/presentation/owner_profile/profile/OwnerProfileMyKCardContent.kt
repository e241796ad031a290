package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.OwnerProfileUser
import app.core.OwnerProfileViewModel
import app.core.ReadableState

internal class OwnerProfileMyKCardContent(
  private val userEmailState: ReadableState<OwnerProfileUser>,
  private val viewModel: OwnerProfileViewModel
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    if ((p2 and 0xB) == 2) {
      val composer = p1 as ComposerImpl
      if (composer.y()) {
        composer.S()
        return
      }
    }
    // The email is read from the state on every call, so a new user value shows up the next time
    // this runs.
    MyKCard(userEmailState.value.email, OwnerProfileMyKCardClick(viewModel), null, p1, 0, 4)
    return
  }
}
