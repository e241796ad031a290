/*
 * Stacks the four owner-profile cards in a padded column: account card with the user's email,
 * view-profile item with its unseen marker, About, and sell card. Each is a full-width singleCard
 * tinted cardBackground, sharing one view model.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.OwnerProfileUser
import app.core.OwnerProfileViewModel
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.singleCard

@Composable
internal fun OwnerProfileItems(
  contentPadding: PaddingValues,
  userEmailState: OwnerProfileUser,
  viewModel: OwnerProfileViewModel,
  hasUserSeenOwnerContactInfoScreenFormState: Boolean,
) {
    // Each child's modifier chain starts fresh from this Modifier, so the column padding is not
    // repeated on the cards.
    val modifier = Modifier
    val largeGap = 24.dp
    // Caller padding goes first, then 24 dp on both sides; with the screen's bottom 24 dp, content
    // ends 24 dp above the column edge.
    Column(modifier = modifier.padding(contentPadding).padding(horizontal = largeGap)) {
      Spacer(modifier.height(largeGap))
      val myKCardColor = UiKitTheme.colors.cardBackground
      // Each card fills the width.
      singleCard(modifier.fillMaxWidth(), myKCardColor) { OwnerProfileMyKCardContent(userEmailState, viewModel) }
      Spacer(modifier.height(largeGap))
      val viewProfileColor = UiKitTheme.colors.cardBackground
      singleCard(modifier.fillMaxWidth(), viewProfileColor) { OwnerProfileViewProfileItem(viewModel, hasUserSeenOwnerContactInfoScreenFormState) }
      // Spacing is 24 dp above the first two cards and 12 dp above the last two.
      val smallGap = 12.dp
      Spacer(modifier.height(smallGap))
      val aboutColor = UiKitTheme.colors.cardBackground
      singleCard(modifier.fillMaxWidth(), aboutColor) { OwnerProfileAboutItem(viewModel) }
      Spacer(modifier.height(smallGap))
      val sellCardColor = UiKitTheme.colors.cardBackground
      singleCard(modifier.fillMaxWidth(), sellCardColor) { OwnerProfileSellCardItem(viewModel) }
    }
}
