/*
 * Renders a full-screen notice that a lost pet has already been found. It shows an illustration, a
 * centered title, body text and one confirm button. The screen holds no state. Its only output is
 * the click callback, so whatever happens after confirmation is left to the caller.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
fun PetAlreadyFoundScreen(
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first. The Box then fills the screen and takes system bar
    // insets before the 24.dp side padding, so both the centered column and the bottom button
    // share the same inset area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(UiKitTheme.colors.background)
            .systemBarsPadding()
            .padding(horizontal = 24.dp),
    ) {
        // Centered in the Box on its own; the confirm button is a sibling pinned to the bottom,
        // not part of this column's flow.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_lost_pet_is_found),
            )
            // 24.dp separates the illustration from the title, and 8.dp below separates title from
            // body text.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.public_profile_for_lost_pet_already_found_title),
                style = UiKitTheme.typography.headLineL,
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.public_profile_for_lost_pet_already_found_text),
                style = UiKitTheme.typography.bodyLRegular,
                color = UiKitTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        // Aligned to the bottom of the Box. Its bottom padding comes after fillMaxWidth, which
        // lifts the button 24.dp above the lower inset edge.
        kasperskyButtonMainPrimaryL(
            onClick = { onConfirmButtonClick() },
            text = stringResource(R.string.public_profile_for_lost_pet_already_found_confirm_button_text),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 24.dp),
        )
    }
}
