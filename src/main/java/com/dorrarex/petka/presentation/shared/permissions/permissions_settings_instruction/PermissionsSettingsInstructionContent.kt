/*
 * Lays out the full-screen instruction for granting a permission in system settings. A close
 * button sits at the top, followed by a warning title, an explanation and a card with the steps to
 * follow, with a continue button at the bottom. All texts come from resource ids held in
 * PermissionsInstructionInfo, so the same layout serves each permission type. The screen keeps no
 * state; the two callbacks are only wired to the buttons.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.PermissionsInstructionInfo
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.SpannedText
import com.dorrarex.petka.presentation.components.getResourceText
import com.dorrarex.petka.presentation.components.image_buttons.PetKaIconButton
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
internal fun PermissionsSettingsInstructionScreen(
  info: PermissionsInstructionInfo,
  onClose: () -> Unit,
  onContinue: () -> Unit,
) {
  // The outer column fills the screen and adds system bars padding, so the close button and
  // content stay clear of the system bars.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(UiKitTheme.colors.background)
      .systemBarsPadding(),
  ) {
    // The spacings 8dp, 16dp and 24dp are reused below for padding, the gap between icon and
    // title, and the card corners.
    val small = 8.dp
    val medium = 16.dp
    // The close icon is tinted iconPrimary and padded 8dp vertically and 16dp from the start.
    PetKaIconButton(
      onClick = onClose,
      icon = R.drawable.ic_close,
      modifier = Modifier.padding(vertical = small).padding(start = medium),
      colorFilter = ColorFilter.tint(UiKitTheme.colors.iconPrimary),
    )

    // Content column
    val large = 24.dp
    // With weight 1f this column takes all the height left below the close button, which gives the
    // spacer further down room to grow.
    Column(modifier = Modifier.weight(1.0f).padding(start = large, end = large, bottom = large)) {
      // Warning icon and title row, spaced 16dp apart and centred vertically.
      Row(
        modifier = Modifier.padding(top = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(medium),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The warning icon is tinted with the theme warning colour.
        Image(
          painter = painterResource(R.drawable.ic_warning),
          colorFilter = ColorFilter.tint(UiKitTheme.colors.warning),
        )
        Text(
          text = stringResource(info.title),
          color = UiKitTheme.colors.textPrimary,
          style = UiKitTheme.typography.headLineS,
        )
      }

      // The details paragraph sits 16dp below the icon and title row.
      Text(
        text = stringResource(info.details),
        modifier = Modifier.padding(top = medium),
        color = UiKitTheme.colors.textPrimary,
        style = UiKitTheme.typography.bodyMRegular,
      )

      // Instruction card
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = large)
          .background(UiKitTheme.colors.surface, RoundedCornerShape(small))
          .padding(medium),
      ) {
        // The card heading uses the semibold body style, while the step text below it uses the
        // secondary text colour.
        Text(
          text = stringResource(info.todoTitle),
          color = UiKitTheme.colors.textPrimary,
          style = UiKitTheme.typography.bodyLSemiBold,
        )
        SpannedText(
          text = getResourceText(info.todoText),
          modifier = Modifier.padding(top = 4.dp),
          color = UiKitTheme.colors.textSecondary,
          style = UiKitTheme.typography.bodyMRegular,
        )
      }

      // The weighted spacer takes up the free height, pushing the continue button to the bottom of
      // the content column; when the text fills the column, the spacer gets no height.
      Spacer(Modifier.weight(1.0f))
      // The button is full width and uses a fixed continue label, not text from info.
      kasperskyButtonMainPrimaryL(
        onClick = onContinue,
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.frw_permissions_settings_instruction_continue),
      )
    }
  }
}
