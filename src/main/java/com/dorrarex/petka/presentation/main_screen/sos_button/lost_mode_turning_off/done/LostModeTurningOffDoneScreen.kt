/*
 * Draws the final confirmation after lost mode is turned off: a centred illustration, title and
 * description above a full-width confirm button. It holds no state, and its only behaviour is
 * passing the button click to the caller's onConfirmButtonClick. The preview renders it inside the
 * theme with a click that does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL as ButtonMainPrimaryL

@Composable
fun LostModeTurningOffDoneScreen(
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so full size, the theme background, system
    // bar insets and 24dp side padding are added after anything it sets.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = UiKitTheme.colors.background)
            .systemBarsPadding()
            .padding(horizontal = 24.dp)
    ) {
        // weight(1f) gives this column all the height left over after the button, so the image and
        // texts are centred in that space while the button stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_lost_mode_turning_off_done)
            )
            // 24dp separates the image from the title; the title and description sit 8dp apart.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.lost_mode_turning_off_done_title),
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.headLineM
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.lost_mode_turning_off_done_description),
                color = UiKitTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.bodyLRegular
            )
        }
        // This button sits outside the weighted column, so it always comes below the content, and
        // its bottom padding keeps it 24dp above the system bar inset.
        ButtonMainPrimaryL(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            text = stringResource(R.string.lost_mode_turning_off_done_button_text),
            onClick = onConfirmButtonClick
        )
    }
}

@Preview
@Composable
private fun LostModeTurningOnDoneScreenPreview() {
    // The theme wraps the screen so that the colors and typography it reads are available in the
    // preview.
    UiKitTheme {
        LostModeTurningOffDoneScreen(onConfirmButtonClick = {})
    }
}
