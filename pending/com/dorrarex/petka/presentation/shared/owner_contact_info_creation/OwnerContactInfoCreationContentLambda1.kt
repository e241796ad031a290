/*
 * Composable toolbar content for the owner creation flow: a disappearing toolbar titled from a
 * string resource, with the back button hidden.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent

internal val `OwnerContactInfoCreationContentLambda1`: @Composable () -> Unit = {
  defaultDisappearingToolbarContent(
      title = stringResource(R.string.owner_profile_creation_title),
      showBackButton = false,
  )
}
