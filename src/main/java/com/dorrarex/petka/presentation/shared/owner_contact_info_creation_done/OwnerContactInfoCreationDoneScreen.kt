/*
 * Draws the completion screen shown after the owner's contacts are saved: a centered illustration
 * with a title and subtitle, and a full-width continue button under them that calls onContinue.
 * The outer column applies the background, inset padding and content padding. An inner weighted
 * column takes the space left over by the button and centers its content in it, which keeps the
 * button at the bottom.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
fun OwnerContactInfoCreationDoneScreen(
    onContinue: () -> Unit,
    modifier: Modifier = Modifier
) {
    val insets = LocalSystemBarsInsets.current
    // Only the given sides of the system bar insets are applied
    val mask = insets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
    // The background is applied before the inset padding, so it also fills the inset area; the top
    // inset gets no padding.
    val bg = modifier
        .background(UiKitTheme.colors.background)
        .padding(mask.asPaddingValues())
    // The 24dp spacing is added inside the inset padding, so on a side with a 16dp inset the
    // content sits 40dp from the edge.
    val m_base = bg
        .padding(24.dp)
    Column(
        modifier = m_base,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column the height left after the button is measured: with a
        // bounded outer height of 700dp and a 56dp button it gets 644dp and centers the image and
        // texts vertically in it.
        Column(
            Modifier.fillMaxWidth().weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.img_owner_profile_creation_done)
            )
            // The test tag lets UI tests locate the title; the subtitle below has none.
            Text(
                text = stringResource(R.string.owner_profile_creation_done_title),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .testTag("DoneScreen_mainText"),
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.headLineM
            )
            Text(
                text = stringResource(R.string.owner_profile_creation_done_subtitle),
                modifier = Modifier.padding(top = 8.dp),
                color = UiKitTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.bodyLRegular
            )
        }
        kasperskyButtonMainPrimaryL(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ContactInfoCreationDone_continueButtonTag"),
            text = stringResource(R.string.owner_profile_creation_done_button),
            onClick = onContinue
        )
    }
}
