/*
 * Draws the confirmation shown after lost mode is turned on: an image, a title and a description
 * centred in the space above a full-width primary button at the bottom. Colours and text styles
 * come from the UI kit theme's composition locals, which the preview supplies by wrapping the
 * screen in UiKitTheme. The only input is the confirm callback, which is passed straight to the
 * button.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier as Modifier2
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
internal fun LostModeTurningOnDoneScreen(
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier2 = Modifier2
) {
    // The background is applied before the system bar and horizontal padding, so the colour fills
    // the whole screen while the content stays inset by 24 dp at the sides.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalUiKitColors.current.background)
            .systemBarsPadding()
            .padding(horizontal = 24.dp)
    ) {
        // With weight(1f) this column takes all the height left after the button, so the image and
        // texts centre in that space and the button is pushed to the bottom.
        Column(
            modifier = Modifier2
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_lost_mode_turning_on_done)
            )
            // The gaps are 24 dp between the image and the title and 8 dp between the title and
            // the description.
            Spacer(modifier = Modifier2.height(24.dp))
            Text(
                text = stringResource(R.string.lost_mode_turning_on_done_title),
                color = LocalUiKitColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalUiKitTypography.current.headLineM
            )
            Spacer(modifier = Modifier2.height(8.dp))
            Text(
                text = stringResource(R.string.lost_mode_turning_on_done_description),
                color = LocalUiKitColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalUiKitTypography.current.bodyLRegular
            )
        }
        // Because it comes after the weighted column, the button always sits at the bottom, lifted
        // 24 dp off the edge.
        kasperskyButtonMainPrimaryL(
            modifier = Modifier2
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            text = stringResource(R.string.lost_mode_turning_on_done_button_text),
            onClick = onConfirmButtonClick
        )
    }
}

/**
 * Previews the screen with system UI and a background, using a click handler that does nothing.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LostModeTurningOnDoneScreenPreview() {
    UiKitTheme {
        LostModeTurningOnDoneScreen(onConfirmButtonClick = {})
    }
}
