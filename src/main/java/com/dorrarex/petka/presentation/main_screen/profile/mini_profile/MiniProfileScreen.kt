/*
 * Draws a pet's mini profile as a scrollable rounded card: the avatar with its sound state, the
 * name, a middle part chosen by whether the pet has a tag id, and a profile button at the bottom.
 * Without a tag id, the middle offers a connection banner and a purchase button. With one,
 * TagConnectedContent shows the place description, sound and search buttons, directions and SOS.
 * Neither composable holds state beyond the scroll position. Every click goes up through a
 * callback, so the caller owns the data and the actions.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.buttons.ButtonWithStartAndEndIcon
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingView
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingViewType
import com.dorrarex.petka.presentation.components.navigationBarPadding as windowInsetsUiPadding
import com.dorrarex.petka.presentation.main_screen.ktag_connection.KTagConnectionBannerContent
import com.dorrarex.petka.presentation.main_screen.atoms.sound_button.SoundButton
import com.dorrarex.petka.presentation.main_screen.atoms.sound_button.SoundButtonType
import com.dorrarex.petka.presentation.main_screen.sos_button.SosButton as SosButtonContent
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme as AppTheme
import com.dorrarex.petka.presentation.main_screen.atoms.GeoDescription
import app.core.CreatedPetData
import app.core.KtagGeoDescription
import app.core.SoundData
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable

/**
 * Only pet.kTagId picks the branch; geo and the maps, SOS and search callbacks are used only when
 * a tag id is present, while soundData and isMapsEnabled also feed the avatar view.
 */
@Composable
fun MiniProfileScreen(
    pet: CreatedPetData,
    soundData: SoundData,
    geo: KtagGeoDescription?,
    isMapsEnabled: Boolean,
    onSoundButtonClick: () -> Unit,
    onOpenMapsClick: () -> Unit,
    onSosButtonClick: (Boolean) -> Unit,
    onKTagConnectionBannerClick: () -> Unit,
    onOpenProfileClick: () -> Unit,
    onKtagPurchaseClick: () -> Unit,
    onSearchTag: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll position is remembered, so it survives recomposition.
    val scrollState = rememberScrollState()
    // The background is applied before the inset padding and the 24dp padding, so both paddings
    // sit inside the rounded card. verticalScroll comes last, so the padding stays fixed while the
    // content scrolls within it.
    Column(
        modifier = modifier
            .background(AppTheme.colors.background, RoundedCornerShape(24.dp))
            .windowInsetsUiPadding()
            .testTag("MiniProfile")
            .fillMaxWidth()
            .padding(24.dp)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is null when the pet has no avatar or the avatar has no uri, and the view receives
        // that null as it is.
        val avatar = pet.avatar?.uri
        SoundPlayingView(avatar, soundData, isMapsEnabled, SoundPlayingViewType.BIG)
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // A long name wraps to at most two lines and is then cut with an ellipsis.
        Text(
            text = pet.name,
            modifier = Modifier.fillMaxWidth().testTag("MiniProfile_petName"),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.headLineM
        )
        // A null kTagId means no tag is linked, so the card offers to connect or buy one in place
        // of the tag controls.
        if (pet.kTagId == null) {
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            KTagConnectionBannerContent(
                modifier = Modifier.testTag("MiniProfile_tagConnectionBanner"),
                onClick = { onKTagConnectionBannerClick() }
            )
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            // These resources are read only when this branch composes, because they are looked up
            // inside it.
            val buttonIcon = painterResource(R.drawable.icv_pet_face_hexagon)
            val buttonName = stringResource(R.string.ktag_sell_card_text)
            val buttonEndIcon = painterResource(R.drawable.ic_link_external)
            // SrcIn tinting keeps each drawable's shape but paints it in the theme color: the
            // accent color at the start and the secondary color at the end.
            ButtonWithStartAndEndIcon(
                startIcon = buttonIcon,
                startIconFilter = ColorFilter.tint(AppTheme.colors.iconAccent, BlendMode.SrcIn),
                text = buttonName,
                endIcon = buttonEndIcon,
                endIconColorFilter = ColorFilter.tint(AppTheme.colors.iconSecondary, BlendMode.SrcIn),
                containerColor = AppTheme.colors.cardBackground,
                textStyle = AppTheme.typography.bodyLSemiBold,
                textColor = AppTheme.colors.textPrimary,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onKtagPurchaseClick() }
            )
        } else {
            // The tagged branch starts only 4dp below the name; TagConnectedContent adds its own
            // 24dp spacer before the buttons.
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            // No modifier is passed, so TagConnectedContent gets its default Modifier and its
            // outer column sets no width of its own.
            TagConnectedContent(
                geo = geo,
                soundData = soundData,
                isMapsEnabled = isMapsEnabled,
                onSoundButtonClick = onSoundButtonClick,
                onOpenMapsClick = onOpenMapsClick,
                onSosButtonClick = onSosButtonClick,
                onSearchTag = onSearchTag
            )
        }
        Spacer(
            modifier = Modifier.height(12.dp)
        )

        // These vals do not clash with the ones in the no-tag branch, because those live inside
        // the if block.
        val buttonIcon = painterResource(R.drawable.icv_paw)
        val buttonName = stringResource(R.string.main_screen_pets_profile)
        val buttonEndIcon = painterResource(R.drawable.icv_arrow_right)
        // Both branches end with this button, so every pet has a way into the full profile. Its
        // test tag goes through the testTag parameter, not the modifier.
        ButtonWithStartAndEndIcon(
            startIcon = buttonIcon,
            startIconFilter = ColorFilter.tint(AppTheme.colors.iconAccent, BlendMode.SrcIn),
            text = buttonName,
            endIcon = buttonEndIcon,
            endIconColorFilter = ColorFilter.tint(AppTheme.colors.iconSecondary, BlendMode.SrcIn),
            onClick = { onOpenProfileClick() },
            modifier = Modifier.fillMaxWidth(),
            containerColor = AppTheme.colors.cardBackground,
            textStyle = AppTheme.typography.bodyLSemiBold,
            textColor = AppTheme.colors.textPrimary,
            testTag = "MiniProfile_openProfileButton"
        )
    }
}

/**
 * Lays out the tag controls top to bottom: an optional place text, a row with the sound and search
 * buttons, directions, and SOS. Directions is enabled only when geo and geo.geo are both non-null.
 * For example, a geo whose inner geo is null still shows the description but disables directions.
 */
@Composable
fun TagConnectedContent(
    modifier: Modifier = Modifier,
    geo: KtagGeoDescription?,
    soundData: SoundData,
    isMapsEnabled: Boolean,
    onSoundButtonClick: () -> Unit,
    onOpenMapsClick: () -> Unit,
    onSosButtonClick: (Boolean) -> Unit,
    onSearchTag: () -> Unit,
) {
    // Elvis binds tighter than ==, so this reads !((geo?.geo?.isAvailable ?: true) == false).
    // isFound is false only when availability is reported as false. A null geo or null inner geo
    // counts as found; for example, geo = null gives true.
    // The tags' places (KtagGeo) carry no availability flag: directions are enabled while the tag's last place is known.
    val isFound = geo?.geo != null
    // Only the outer column takes the caller's modifier; each child sets its own width.
    Column(modifier = modifier) {
        // With no geo, the description is left out and the 24dp spacer follows the parent's
        // content directly.
        if (geo != null) {
            GeoDescription(
                description = geo,
                modifier = Modifier.fillMaxWidth().testTag("MiniProfile_locationDate"),
            )
        }
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        // spacedBy puts 12dp between the two buttons.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Equal weights split the row into two halves around the 12dp gap.
            // The big sound button has no look for a tag out of reach (SoundDataUnavailable): a disabled button then.
            if (soundData == SoundDataUnavailable) Button(onClick = onSoundButtonClick, enabled = false, modifier = Modifier.weight(1f).testTag("MiniProfile_soundButton")) {
                // A disabled Material3 button ignores taps, so onSoundButtonClick is not called
                // from it while the sound data is unavailable.
                Text(stringResource(R.string.main_screen_sound_ring_the_tag))
            } else SoundButton(
                soundData,
                onSoundButtonClick,
                SoundButtonType.Big,
                Modifier.weight(1f).testTag("MiniProfile_soundButton")
            )
            // The search for the pet nearby (the big search button of the atoms; its compiled lambdas wait in pending/).
            Button(onClick = onSearchTag, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.search_tag_big_button)) }
        }
        // enabled follows isFound, so directions can be tapped only when a place is present. This
        // button gets only a 12dp top padding and no width modifier.
        ButtonWithStartAndEndIcon(
            startIcon = painterResource(R.drawable.icv_map),
            text = stringResource(R.string.main_screen_directions),
            enabled = isFound,
            endIcon = painterResource(R.drawable.icv_arrow_right),
            onClick = { onOpenMapsClick() },
            modifier = Modifier.padding(top = 12.dp),
            textStyle = AppTheme.typography.bodyLSemiBold,
            textColor = AppTheme.colors.textPrimary,
            testTag = "MiniProfile_goToMapsButton",
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // isMapsEnabled serves as the lost-mode flag. The button shows it, and a tap reports back
        // the value captured in the last composition.
        SosButtonContent(
            onClick = {
                onSosButtonClick(isMapsEnabled)
            },
            isLostModeOn = isMapsEnabled
        )
    }
}
