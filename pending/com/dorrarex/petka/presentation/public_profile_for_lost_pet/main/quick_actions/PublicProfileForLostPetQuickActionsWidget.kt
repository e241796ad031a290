/*
 * Renders a lost pet's public profile card: avatar, lost badge, name, optional breed, an optional
 * location status block, and a row with a find button and an expand arrow.
 * PublicProfileForLostPetQuickActionsWidget builds the layout and only forwards its two click
 * callbacks, so callers own every piece of state. It calls LostKtagGeoDescription only when a
 * description is supplied. That function turns the status response and geo flags into a main line,
 * its color and an optional second line. previewState is a fixed sample description built from
 * zero coordinates and the current time.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.LostBadge
import com.dorrarex.petka.presentation.components.PetkaImage
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingMressingPetView
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingViewType
import com.dorrarex.platform.components.uikit.compose.widgets.PetkaFilledButton

import java.util.Date

import app.core.DateFormatUtils
import app.core.GeoData
import app.core.GeoPoint
import app.core.KtagGeo
import app.core.KtagStatusChecking
import app.core.KtagStatusFailed
import app.core.KtagStatusReady
import app.core.KtagStatusRequesting
import app.core.LostKtagMapDescription
import app.core.PkTheme
import app.core.PlaybackState
import app.core.UserGeoInfo

/**
 * The only state held here is the remembered interaction source. petAvatar defaults to null and is
 * passed straight to the avatar view.
 */
@Composable
internal fun PublicProfileForLostPetQuickActionsWidget(
    petName: String,
    breed: String?,
    description: LostKtagMapDescription?,
    onExpandButtonClick: () -> Unit,
    onFindButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    petAvatar: Uri? = null
) {
    // clip comes before background, so the card color follows the top-only rounded corners.
    // padding comes after background, so the color also fills the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(PkTheme.colors.BasicsColorBackgroundCard)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // All arguments except petAvatar are constants, so this avatar's look never depends on
            // caller state beyond the image.
            SoundPlayingMressingPetView(
                petAvatar,
                PlaybackState(false),
                true,
                SoundPlayingViewType.SMALL,
                true
            )
            // weight(1f) gives the text column whatever width the avatar leaves. A long name is
            // then cut off with an ellipsis instead of pushing the avatar aside.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                LostBadge(
                    text = stringResource(R.string.public_profile_for_lost_pet_lost_badge_text),
                    backgroundColor = PkTheme.colors.BasicsColorSemanticWarning,
                    contentColor = PkTheme.colors.BasicsColorPrimary
                )

                Text(
                    text = petName,
                    style = PkTheme.typography.Subheader2Strong,
                    color = PkTheme.colors.BasicsColorTextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // A null breed drops the line entirely. An empty string would still add an empty
                // Text and its 2dp spacing.
                if (breed != null) {
                    Text(
                        text = breed,
                        style = PkTheme.typography.BodyText2Regular,
                        color = PkTheme.colors.BasicsColorTextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // When description is null the block is skipped and the card gets shorter. The lambda
        // passes the smart-cast parameter rather than it.
        description?.let {
            LostKtagGeoDescription(description)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // weight(1f) lets the find button take all row width left beside the fixed-size arrow
            // icon.
            PetkaFilledButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.public_profile_for_lost_pet_find_button_text),
                onClick = { onFindButtonClick() }
            )

            // remember keeps one interaction source across recompositions, so the ripple keeps its
            // press state.
            val interactionSource = remember { MutableInteractionSource() }
            // clickable is applied before padding, so the 14dp padding is part of the touch
            // target. The unbounded ripple can spread past the icon's bounds.
            PetkaImage(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = false,
                            color = PkTheme.colors.BasicsColorButtonSecondaryNormal
                        ),
                        onClick = { onExpandButtonClick() }
                    )
                    .padding(14.dp),
                painter = painterResource(R.drawable.icv_arrow_up),
                colorFilter = ColorFilter.tint(PkTheme.colors.BasicsColorAccentGreenSecondary)
            )
        }

    }
}

/**
 * Maps the status to text and color. Checking and Requesting give primary-colored progress text,
 * and Failed gives warning-colored failure text. Ready branches on live location first, then on
 * stored geo.
 */
@Composable
internal fun LostKtagGeoDescription(
    description: LostKtagMapDescription
) {

    // Every when branch must assign both vals, because Kotlin rejects reading a val that might be
    // unassigned.
    val textColor: Color
    val mainText: String
    // Stays null except in the two Ready branches that have a time to show.
    var secondaryText: String? = null

    when (description.statusResponse) {
        is KtagStatusChecking -> {
            mainText = stringResource(R.string.public_profile_for_lost_pet_checking_is_nearby)
            textColor = PkTheme.colors.BasicsColorTextPrimary
        }
        is KtagStatusRequesting -> {
            mainText = stringResource(R.string.public_profile_for_lost_pet_requesting_location)
            textColor = PkTheme.colors.BasicsColorTextPrimary
        }
        is KtagStatusFailed -> {
            mainText = stringResource(R.string.public_profile_for_lost_pet_requesting_failed)
            textColor = PkTheme.colors.BasicsColorSemanticWarning
        }
        is KtagStatusReady -> {
            // For example, Ready with hasLiveLocation true shows the close-to-you text in the
            // success color plus "just now", whatever ktagGeo holds.
            if (description.hasLiveLocation) {
                mainText = stringResource(R.string.public_profile_for_lost_pet_close_to_you_label_text)
                textColor = PkTheme.colors.BasicsColorSemanticSuccess
                secondaryText =
                    stringResource(R.string.public_profile_last_location_received_just_now)
            } else {
                // Without a live location, the text falls back to the stored geo point. Its
                // millisecond timestamp is wrapped in a Date and formatted with the current
                // context.
                val geo = description.ktagGeo
                if (geo.hasGeo) {
                    mainText =
                        stringResource(R.string.public_profile_for_lost_pet_was_nearby_recently_label_text)
                    textColor = PkTheme.colors.BasicsColorTextPrimary
                    secondaryText = DateFormatUtils.formatLastSeen(
                        Date(geo.data.timestamp),
                        LocalContext.current
                    )
                } else {
                    // Ready without any geo shows the same message and warning color as
                    // KtagStatusFailed.
                    mainText = stringResource(R.string.public_profile_for_lost_pet_requesting_failed)
                    textColor = PkTheme.colors.BasicsColorSemanticWarning
                }
            }
        }
    }

    // The 42dp minimum height with vertical centering keeps the block's height stable whether one
    // or two lines are shown.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 42.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterVertically)
    ) {
        Text(
            text = mainText,
            style = PkTheme.typography.BodyText2Strong,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // secondaryText is a local var, so the null check smart-casts it to String for the Text
        // below.
        if (secondaryText != null) {
            Text(
                text = secondaryText,
                style = PkTheme.typography.DescriptionLabel,
                color = PkTheme.colors.BasicsColorTextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}

/**
 * Built with KtagStatusReady, true and a KtagGeo whose hasGeo is false. Date().time is read once,
 * when this top-level property is initialized, so both timestamps are fixed from then on.
 */
internal val previewState = LostKtagMapDescription(
    KtagStatusReady,
    true,
    KtagGeo(
        GeoData(
            GeoPoint(0.0, 0.0, 0.0),
            Date().time,
            true
        ),
        hasGeo = false,
        hasAccessToLocation = false
    ),
    UserGeoInfo(
        Date().time,
        GeoPoint(0.0, 0.0, 0.0),
        false,
        false
    )
)
