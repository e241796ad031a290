/*
 * Lays out the screen header as a full-width column holding a title and a subtitle, both read from
 * string resources. The caller's headerPadding sits between the status bar inset and a fixed inner
 * inset, and the two texts are centered with 8dp between them.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.statusBarPadding

object ViewOwnerContactInfoScreenLambda2 {
  @Composable
  operator fun invoke(
    headerPadding: PaddingValues
  ) {
    // The paddings add up in order: status bar inset, then headerPadding, then 24dp at each side
    // and 60dp on top, so the top offset is the sum of all three.
    Column(
      modifier = Modifier
        .statusBarPadding()
        .fillMaxWidth()
        .padding(headerPadding)
        .padding(start = 24.dp, top = 60.dp, end = 24.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The title uses the stronger onSurface color; Start alignment only shows on wrapped lines,
      // since the column centers each Text.
      Text(
        text = stringResource(R.string.view_owner_profile_screen_title),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleLarge
      )
      Text(
        text = stringResource(R.string.view_owner_profile_screen_subtitle),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyLarge
      )
    }
  }
}
