/*
 * Composes the default disappearing toolbar content with the localized screen title; it holds no
 * state, so a single object serves every call.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent

object ViewOwnerContactInfoScreenLambda1 {
  @Composable
  operator fun invoke() {
    defaultDisappearingToolbarContent(
      title = stringResource(R.string.view_owner_profile_screen_title)
    )
  }
}
