/*
 * Renders MyKCard with the email from the given OwnerProfileUser, routing its tap to the view
 * model via OwnerProfileMyKCardClick.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import app.core.OwnerProfileUser
import app.core.OwnerProfileViewModel

@Composable
internal fun OwnerProfileMyKCardContent(
  userEmailState: OwnerProfileUser,
  viewModel: OwnerProfileViewModel
) {
    MyKCard(userEmailState.email, OwnerProfileMyKCardClick(viewModel))
}
