/*
 * Lays out the screen for turning lost mode on as a stateless composable. The caller passes the
 * button's enabled state, the click callbacks and the contacts form as a slot, so this file only
 * decides where each piece sits. ScrollableScaffold hands the scroll state on in two ways:
 * contentPadding goes to the content column, and isScrolled goes to the bottom bar, which uses it
 * to mark that content lies below. The same title resource appears both in the disappearing
 * toolbar and in the header.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.dorrarex.petka.presentation.components.cards.TwoLinedCardWithLeadingIcon
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.DefaultBottomBarContent
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

/**
 * Turning lost mode on: the picture with the title and description, three cards telling what lost
 * mode does, the owner's contacts form when [shouldShowOwnerInfoForm] (contacts missing), and the
 * turn-on button under its disclaimer in the bottom bar.
 */
@Composable
fun LostModeTurningOnScreen(
    onBackButtonClicked: () -> Unit,
    isTurnOnButtonEnabled: Boolean,
    onTurnOnButtonClicked: () -> Unit,
    shouldShowOwnerInfoForm: Boolean,
    ownerInfoForm: @Composable (modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The slots are filled independently. Only content receives padding from the scaffold, and
    // only the bottom bar receives the scrolled flag.
    ScrollableScaffold(
        modifier = modifier,
        disappearingToolbar = {
            DefaultDisappearingToolbarContent(
                stringResource(R.string.lost_mode_turning_on_title),
                Modifier,
                false,
                LocalUiKitColors.current.background,
                false,
            )
        },
        // The leading 16 dp is set apart from the 8 dp above and below the back button.
        staticToolbarContent = {
            BackButton(onClick = onBackButtonClicked, modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp))
        },
        // One horizontally centred column: the turning-on image, then the title in the primary
        // colour and the description in the secondary colour.
        contentHeader = {
            Column(
                modifier = Modifier.padding(top = 60.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The picture is fixed at 300 dp wide and centred by the column's alignment.
                Image(modifier = Modifier.width(300.dp), painter = painterResource(R.drawable.img_lost_mode_turning_on))
                // There are 32 dp between picture and title but only 4 dp between title and
                // description, which groups the two texts together.
                Spacer(Modifier.height(32.dp))
                Text(
                    text = stringResource(R.string.lost_mode_turning_on_title),
                    color = LocalUiKitColors.current.primary,
                    style = LocalUiKitTypography.current.headLineM,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.lost_mode_turning_on_description),
                    color = LocalUiKitColors.current.secondary,
                    style = LocalUiKitTypography.current.bodyMRegular,
                )
            }
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier.padding(contentPadding).padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // With spacedBy(24.dp), this 8 dp spacer is still followed by a 24 dp gap, so the
                // first card sits 32 dp below the column's top, inside contentPadding.
                Spacer(Modifier.height(8.dp))
                // The three cards take the same arguments in the same order: an icon painter, then
                // the matching title and description resources.
                TwoLinedCardWithLeadingIcon(
                    painterResource(R.drawable.icv_location_circle),
                    stringResource(R.string.lost_mode_turning_on_notify_others_title),
                    stringResource(R.string.lost_mode_turning_on_notify_others_description),
                )
                TwoLinedCardWithLeadingIcon(
                    painterResource(R.drawable.icv_geo_position),
                    stringResource(R.string.lost_mode_turning_on_keep_owner_updated_title),
                    stringResource(R.string.lost_mode_turning_on_keep_owner_updated_description),
                )
                TwoLinedCardWithLeadingIcon(
                    painterResource(R.drawable.icv_ok_cloud),
                    stringResource(R.string.lost_mode_turning_on_share_contact_info_title),
                    stringResource(R.string.lost_mode_turning_on_share_contact_info_description),
                )
                // When this is false nothing is emitted, and the column ends at the third card
                // with no trailing gap.
                if (shouldShowOwnerInfoForm) {
                    // Its own top 8 dp adds to the outer 24 dp gap, so the form's heading sits 32
                    // dp under the last card. The bottom 24 dp pads the end of the scrolling
                    // content.
                    Column(
                        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.lost_mode_turning_on_owner_info_form_title),
                            color = LocalUiKitColors.current.textPrimary,
                            style = LocalUiKitTypography.current.bodyLSemiBold,
                        )
                        // The slot gets a bare Modifier, so the caller's form decides its own
                        // size; the 12 dp spacing separates it from the heading.
                        ownerInfoForm(Modifier)
                    }
                }
            }
        },
        bottomBar = { isScrolled ->
            DefaultBottomBarContent(hasContentBelow = isScrolled) {
                // Puts the disclaimer above the button, with 12 dp between them.
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The disclaimer resource is formatted with the button's own label as its
                    // argument, so the quoted label always matches the button in every
                    // translation.
                    Text(
                        text = stringResource(
                            R.string.lost_mode_turning_on_disclaimer,
                            stringResource(R.string.lost_mode_turning_on_button_text),
                        ),
                        color = LocalUiKitColors.current.textTertiary,
                        textAlign = TextAlign.Center,
                        style = LocalUiKitTypography.current.captionRegular,
                    )
                    // It fills the width, and enabled comes straight from the caller, so this
                    // screen never decides whether turning on is allowed.
                    kasperskyButtonMainPrimaryL(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.lost_mode_turning_on_button_text),
                        onClick = onTurnOnButtonClicked,
                        enabled = isTurnOnButtonEnabled,
                    )
                }
            }
        },
    )
}
