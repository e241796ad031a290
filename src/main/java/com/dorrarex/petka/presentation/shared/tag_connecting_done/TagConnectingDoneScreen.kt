/*
 * Shows the screen that follows connecting a tag to a pet: the pet photo with a tag badge, a
 * title, a message, and one or two buttons. The outer Column pads by the horizontal and bottom
 * system-bar insets plus 24dp. Inside it, a weighted Column centres the photo and texts and pushes
 * the buttons to the bottom. hasOwner picks the message and primary button label, and a skip
 * button appears only when there is no owner and onSkip is supplied.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting_done

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.R.drawable
import com.dorrarex.petka.R.string
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainGhostL
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

import app.core.CreatedPetData
import app.core.PhotoShape
import app.core.UriImage
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.photoFrame

@Composable
fun TagConnectingDoneScreen(
    modifier: Modifier = Modifier,
    pet: CreatedPetData,
    onContinue: () -> Unit,
    hasOwner: Boolean,
    onSkip: (() -> Unit)? = null
) {
    // The background is applied before the padding, so its colour also fills the inset areas; the
    // top inset is not padded.
    Column(
        modifier = modifier
            .background(UiKitTheme.colors.background)
            .padding(
                LocalSystemBarsInsets.current
                    .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                    .asPaddingValues()
            )
            .padding(24.dp)
    ) {
        // weight(1f) gives this column all the height the buttons and spacer leave, so its centred
        // content sits midway in that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box matches the photo's 154 by 168 dp size, so BottomEnd places the badge
            // relative to the photo's corner.
            Box(
                modifier = Modifier.size(154.dp, 168.dp)
            ) {
                // Photo with an outer frame border and an inner gap in the background colour
                val commonImageModifier = Modifier
                    .size(154.dp, 168.dp)
                    .photoFrame()
                    .border(4.dp, UiKitTheme.colors.border, PhotoShape())
                    .border(8.dp, UiKitTheme.colors.background, PhotoShape())

                // A null avatar or a null photo URI shows the empty-photo drawable, which is also
                // used while loading and on error. Because the 4dp border is drawn over the 8dp
                // background ring, only a 4dp gap in the background colour shows between the frame
                // and the photo.
                UriImage(
                    uri = pet.avatar?.getBigPhotoUri(),
                    modifier = commonImageModifier,
                    placeholder = painterResource(drawable.img_profile_empty_photo),
                    error = painterResource(drawable.img_profile_empty_photo),
                    fallback = painterResource(drawable.img_profile_empty_photo),
                    contentDescription = null
                )

                // Padding after align moves the badge 12dp in from the right edge and 5dp up from
                // the bottom.
                Image(
                    painter = painterResource(drawable.ic_pet_with_tag_mark),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 12.dp, bottom = 5.dp)
                )
            }

            // The test tag lets UI tests find the title.
            Text(
                text = stringResource(string.tag_connect_done_title),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .testTag("DoneScreen_mainText"),
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.headLineS
            )

            // With an owner the standard message is shown; otherwise the message says the owner
            // contact info is not filled.
            Text(
                text = stringResource(
                    if (hasOwner)
                        string.tag_connect_done_text
                    else
                        string.tag_connect_done_owner_contact_info_not_filled_text
                ),
                modifier = Modifier.padding(top = 8.dp),
                color = UiKitTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.bodyMRegular
            )
        }

        // onContinue runs in both cases; only the label changes, asking for owner data when there
        // is no owner.
        kasperskyButtonMainPrimaryL(
            text = stringResource(
                if (hasOwner)
                    string.tag_connect_done_button
                else
                    string.tag_connect_done_add_owner_data_button
            ),
            onClick = onContinue,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DoneScreen_continueButton")
        )

        // The 12dp spacer is always added, even when no skip button follows it.
        Spacer(modifier = Modifier.height(12.dp))

        // Both conditions are needed, so a caller that passes no onSkip never shows the skip
        // button, even without an owner.
        if (!hasOwner && onSkip != null) {
            kasperskyButtonMainGhostL(
                text = stringResource(string.tag_connect_done_skip_add_owner_data_button),
                onClick = onSkip,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
