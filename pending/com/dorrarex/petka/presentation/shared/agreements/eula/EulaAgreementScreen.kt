/*
 * Shows the license text from a raw resource inside a collapsing scaffold, whose large header
 * title shrinks into a toolbar title as the content scrolls. The back button calls onBack, which
 * is the screen's only action.
 */
package com.dorrarex.petka.presentation.shared.agreements.eula

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.RawResourceText
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.CollapsingScaffold
import com.dorrarex.petka.presentation.components.scroll.ScrollHeaderTitle
import com.dorrarex.petka.presentation.components.scroll.ScrollToolbarTitle

@Composable
fun EulaAgreementScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
  // The collapsed and expanded title slots show the same string, so the title reads the same in
  // either state of the scaffold.
  CollapsingScaffold(
    modifier = modifier,
    navigationIcon = {
      BackButton(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        onClick = onBack
      )
    },
    collapsedTitle = {
      ScrollToolbarTitle(stringResource(R.string.about_eula_title), Modifier, false)
    },
    expandedTitle = {
      ScrollHeaderTitle(
        stringResource(R.string.about_eula_title),
        Modifier.padding(top = 8.dp),
        false
      )
    }
  ) { innerPadding ->
    Column(
      modifier = Modifier
        .padding(innerPadding)
        .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp)
    ) {
      // The column applies the scaffold's innerPadding before its own 24dp sides and bottom and
      // 8dp top, so the license text starts below the toolbar area.
      RawResourceText(R.raw.petka_license, Modifier.fillMaxWidth())
    }
  }
}
