/*
 * Draws a full-width, clickable alert banner for an `AlertBannerState`, followed by a divider.
 * `AlertBannerContent` checks the state type and, for a `PermissionsProblem`, also its
 * `permissionsState`, then hands off to one of the private composables below. Each of those draws
 * an icon beside one or two lines of text. The composables that take an `AlertBannerSource` use it
 * to choose between main-screen and public-profile string resources. A single `onClick` covers the
 * whole banner area, and a trailing arrow icon is added only for permission problems.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.alert_banners

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoLocationAccuracy
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import com.dorrarex.petka.presentation.components.Image as PainterIcon
import androidx.compose.foundation.layout.statusBarsPadding as windowInsetsUiExpansion
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerSource.MAIN_SCREEN
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerSource.PUBLIC_PROFILE
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.AlertBannerState
import app.core.NoInternetBanner as NoInternetConnection
import app.core.ServicesAvailability as NoServices
import app.core.PermissionsProblem

/**
 * Public entry point. Callers must not pass a `PermissionsProblem` whose aggregate is
 * `EverythingGranted`, because that throws during composition. States that no branch matches draw
 * an empty row, which keeps the padding, background and divider. `source` defaults to
 * `MAIN_SCREEN`, so only the public profile needs to pass it.
 */
@Composable
internal fun AlertBannerContent(
    state: AlertBannerState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    source: AlertBannerSource = MAIN_SCREEN
) = Column(modifier = modifier
    .fillMaxWidth()
    .testTag("permissionsAlertBannerRoot")) {
    // Modifier order matters here. `clickable` and `background` come before `padding` and the
    // status-bar inset, so the ripple, the tap target and the card colour all cover the padded
    // area and the inset. Moving `background` after `padding` would leave the edges and the inset
    // uncoloured. The remembered `MutableInteractionSource` keeps one source across
    // recompositions, so an ongoing ripple is not reset.
    Box(modifier = Modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = onClick)
        .background(LocalUiKitColors.current.cardBackground)
        .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 16.dp)
        .windowInsetsUiExpansion()) {
        // The content slot is given `weight(1f)` so it takes all width the arrow leaves. For
        // example, on a 360dp-wide row with 24dp side padding, the content gets 312dp minus the
        // arrow width and the 12dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // For a `PermissionsProblem`, the nested `when` reads `permissionsState`. `NoServices`
            // is matched with `is`, so any instance of that type is accepted. The other branches
            // compare against single values.
            when (state) {
                is PermissionsProblem -> when (state.permissionsState) {
                    NoPermissionsAndServices -> NoPermissionsAndServicesContent(source, Modifier.weight(1f))
                    NoBluetoothOrLocationPermissions ->
                        NoBluetoothOrLocationPermissionsContent(source, Modifier.weight(1f))
                    NoOtherPermissions -> NoOtherPermissionsContent(Modifier.weight(1f))
                    is NoServices -> NoServicesContent(source, Modifier.weight(1f))
                    // The branch condition is the imported domain object `NoLocationAccuracy`. The
                    // call, which takes arguments, resolves to the private composable of the same
                    // name declared below.
                    NoLocationAccuracy -> NoLocationAccuracy(source, Modifier.weight(1f))
                    // `error` throws `IllegalStateException` while composing, so the upstream
                    // logic has to hide the banner when nothing is missing.
                    EverythingGranted ->
                        error("Unexpected aggregated permissions state for alert banner: ${state.permissionsState}")
                    else -> Unit
                }
                // No-internet content takes no `source` and always uses the main-screen strings.
                NoInternetConnection -> NoInternet(Modifier.weight(1f))
                else -> Unit
            }
            // Only permission problems lead somewhere on click, so only they show the arrow
            if (state is PermissionsProblem) {
                // The arrow is tinted with the secondary icon colour, while the leading icons in
                // the content composables are drawn without a colour filter.
                PainterIcon(painter = painterResource(R.drawable.icv_arrow_right),
                    colorFilter = ColorFilter.tint(LocalUiKitColors.current.iconSecondary))
            }
        }
    }
    // The divider sits outside the clickable `Box`, so tapping it does not trigger `onClick`.
    HorizontalDivider(color = LocalUiKitColors.current.divider)
}

/**
 * Both resource ids are chosen from `source`. These `when` expressions have no `else`, so adding
 * another `AlertBannerSource` value will not compile until every such `when` in this file handles
 * it.
 */
@Composable
private fun NoBluetoothOrLocationPermissionsContent(source: AlertBannerSource, modifier: Modifier = Modifier) {
    val titleId = when(source) {
        MAIN_SCREEN -> R.string.main_screen_alert_banner_no_bluetooth_or_location_permissions_title
        PUBLIC_PROFILE -> R.string.public_profile_for_lost_pet_alert_banner_no_bluetooth_or_location_permissions_title
    }

    val descriptionId = when(source) {
        MAIN_SCREEN -> R.string.main_screen_alert_banner_no_bluetooth_or_location_permissions_description
        PUBLIC_PROFILE -> R.string.public_profile_for_lost_pet_alert_banner_no_bluetooth_or_location_permissions_description
    }

    // The caller's modifier, which carries the weight from the parent row, goes on this outer row.
    // The inner column takes its own `weight(1f)` so long text wraps instead of pushing the icon
    // out.
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        PainterIcon(painter = painterResource(R.drawable.icv_gear_broken))
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = stringResource(titleId),
                color = LocalUiKitColors.current.textPrimary,
                style = LocalUiKitTypography.current.bodyMSemiBold)
            Text(text = stringResource(descriptionId),
                color = LocalUiKitColors.current.textPrimary,
                style = LocalUiKitTypography.current.bodyMRegular)
        }
    }
}

/**
 * Same layout as the other title-plus-description variants, but with the warning icon and fixed
 * main-screen strings.
 */
@Composable
private fun NoInternet(modifier: Modifier = Modifier) = Row(modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically) {
    PainterIcon(painter = painterResource(R.drawable.icv_status_warning))
    Column(modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(text = stringResource(R.string.main_screen_alert_banner_no_internet_title),
            color = LocalUiKitColors.current.textPrimary,
            style = LocalUiKitTypography.current.bodyMSemiBold)
        Text(text = stringResource(R.string.main_screen_alert_banner_no_internet_description),
            color = LocalUiKitColors.current.textPrimary,
            style = LocalUiKitTypography.current.bodyMRegular)
    }
}

/**
 * Picks title and description the same way as the Bluetooth/location variant, differing only in
 * resources. The broken-gear icon is shared with the other permission and service variants.
 */
@Composable
private fun NoLocationAccuracy(source: AlertBannerSource, modifier: Modifier = Modifier) {
    val titleId = when(source) {
        MAIN_SCREEN -> R.string.main_screen_alert_banner_no_location_accuracy_title
        PUBLIC_PROFILE -> R.string.public_profile_for_lost_pet_alert_banner_no_location_accuracy_title
    }
    val descriptionId = when(source) {
        MAIN_SCREEN -> R.string.main_screen_alert_banner_no_location_accuracy_description
        PUBLIC_PROFILE -> R.string.public_profile_for_lost_pet_alert_banner_no_location_accuracy_description
    }
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        PainterIcon(painter = painterResource(R.drawable.icv_gear_broken))
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = stringResource(titleId),
                color = LocalUiKitColors.current.textPrimary,
                style = LocalUiKitTypography.current.bodyMSemiBold)
            Text(text = stringResource(descriptionId),
                color = LocalUiKitColors.current.textPrimary,
                style = LocalUiKitTypography.current.bodyMRegular)
        }
    }
}

/**
 * Takes no `source` and has no default `Modifier`, so the caller must always pass one. Both
 * strings are the main-screen versions, whichever screen hosts the banner.
 */
@Composable
private fun NoOtherPermissionsContent(modifier: Modifier) = Row(modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically) {
    PainterIcon(painter = painterResource(R.drawable.icv_gear_broken))
    Column(modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(text = stringResource(R.string.main_screen_alert_banner_no_other_permissions_title),
            color = LocalUiKitColors.current.textPrimary,
            style = LocalUiKitTypography.current.bodyMSemiBold)
        Text(text = stringResource(R.string.main_screen_alert_banner_no_other_permissions_description),
            color = LocalUiKitColors.current.textPrimary,
            style = LocalUiKitTypography.current.bodyMRegular)
    }
}

/**
 * The only variant with one text line and no title. The weight is placed on the `Text` itself,
 * since there is no column to carry it.
 */
@Composable
private fun NoPermissionsAndServicesContent(source: AlertBannerSource, modifier: Modifier = Modifier) {
    // `MAIN_SCREEN` maps to the main-screen phrase and `PUBLIC_PROFILE` to the lost-pet
    // public-profile phrase.
    val phrase = when(source) {
        MAIN_SCREEN -> R.string.main_screen_alert_banner_no_services_and_permissions_text
        PUBLIC_PROFILE -> R.string.public_profile_for_lost_pet_alert_banner_no_services_and_permissions_text
    }
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        PainterIcon(painter = painterResource(R.drawable.icv_status_warning))
        Text(text = stringResource(phrase),
            modifier = Modifier.weight(1f),
            color = LocalUiKitColors.current.textPrimary,
            style = LocalUiKitTypography.current.bodyMRegular)
    }
}

/**
 * Reached for any `NoServices` instance. Its fields are not read here, so every such state shows
 * the same text for a given source.
 */
@Composable
private fun NoServicesContent(source: AlertBannerSource, modifier: Modifier = Modifier) {
    val titleId = when(source) {
        MAIN_SCREEN -> R.string.main_screen_alert_banner_no_services_title
        PUBLIC_PROFILE -> R.string.public_profile_for_lost_pet_alert_banner_no_services_title
    }

    val descriptionId = when(source) {
        MAIN_SCREEN -> R.string.main_screen_alert_banner_no_services_description
        PUBLIC_PROFILE -> R.string.public_profile_for_lost_pet_alert_banner_no_services_description
    }

    Row(modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        PainterIcon(painter = painterResource(R.drawable.icv_gear_broken))
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = stringResource(titleId),
                color = LocalUiKitColors.current.textPrimary,
                style = LocalUiKitTypography.current.bodyMSemiBold)
            Text(text = stringResource(descriptionId),
                color = LocalUiKitColors.current.textPrimary,
                style = LocalUiKitTypography.current.bodyMRegular)
        }
    }
}
