/*
 * Composable building blocks for the main screen: a square button for adding a pet, a directions
 * button, two search-tag buttons, a one-line text describing a tag's geolocation state, and three
 * dialogs built on DialogBase. The buttons and the geolocation text pick their colors from
 * LocalColors or themeColors at composition time, often switching on an enabled flag. None of them
 * holds state of its own. Callers supply the state and the click or dismiss lambdas, which are
 * only forwarded.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.IconImage
import com.dorrarex.petka.presentation.components.buttons.ButtonWithStartAndEndIcon
import com.dorrarex.petka.presentation.components.dialogs.DialogBase
import com.dorrarex.platform.components.uikit.compose.theme.LocalColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalTypography
import app.core.ButtonShape
import app.core.GeolocationDetectingNearby
import app.core.GeolocationReceived
import app.core.GeolocationRequestFailed
import app.core.GeolocationRequesting
import app.core.GeolocationState
import app.core.LocationDateFormatter
import app.core.themeColors
import app.core.themeTypography
import java.util.Date

/**
 * Button with a plus icon and no text for adding a pet
 * Sized 64x64 dp
 */
@Composable
internal fun AddNewPetButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // When disabled, no button is drawn at all. A Box with the same size, padding and shape stands
    // in, so it takes no clicks and has no border, only the disabled background.
    if (enabled) {
        // The onClick wrapper is remembered with onClick as key, so the same lambda is reused
        // across recompositions until the caller passes a new one. Size comes before padding, so a
        // 60x60 dp button sits inside a 64x64 dp slot.
        OutlinedButton(
            onClick = remember(onClick) { { onClick() } },
            modifier = modifier
                .size(64.dp)
                .padding(2.dp),
            shape = ButtonShape(),
            border = BorderStroke(
                width = 1.dp,
                color = LocalColors.current.btnColorSecondaryBorder
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The same untinted plus icon is used in both branches, so only the background and
            // border show the enabled state.
            IconImage(
                painter = painterResource(R.drawable.icv_plus),
            )
        }
    } else {
        // Clip is applied after size and padding, so the rounded shape and the disabled background
        // cover the inner 60x60 dp area, matching the enabled button.
        Box(
            modifier = modifier
                .size(64.dp)
                .padding(2.dp)
                .clip(ButtonShape())
                .background(LocalColors.current.backgroundColorDisabled),
            contentAlignment = Alignment.Center
        ) {
            IconImage(
                painter = painterResource(R.drawable.icv_plus),
            )
        }
    }
}

/**
 * Button with a map icon, text and an arrow icon for directions
 */
@Composable
fun DirectionsButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When disabled, both icons use textColorDisabled and the container uses btnColorDisabled.
    // When enabled, the start and end icons get different control colors.
    val startIconTint = if (enabled) {
        LocalColors.current.textColorControlPrimary
    } else {
        LocalColors.current.textColorDisabled
    }
    val endIconTint = if (enabled) {
        LocalColors.current.textColorControlSecondary
    } else {
        LocalColors.current.textColorDisabled
    }
    val backgroundColor = if (enabled) {
        LocalColors.current.btnColorPrimary
    } else {
        LocalColors.current.btnColorDisabled
    }
    // The three unnamed color arguments bind by position to whichever parameters follow modifier
    // in ButtonWithStartAndEndIcon's declaration. Reordering that declaration would silently
    // change their meaning.
    ButtonWithStartAndEndIcon(
        startImage = painterResource(id = R.drawable.icv_map),
        startIconTint = ColorFilter.tint(startIconTint),
        text = stringResource(R.string.main_screen_directions),
        enabled = enabled,
        endImage = painterResource(id = R.drawable.icv_arrow_right),
        endIconTint = ColorFilter.tint(endIconTint),
        onClick = onClick,
        modifier = modifier,
        themeColors().btnColorSecondary,
        themeColors().btnTextColorSecondary,
        themeColors().btnColorSecondary,
        textStyle = themeTypography().buttonTextStyle,
        containerColor = backgroundColor,
    )
}

/**
 * Describes the geolocation state of the tag
 */
@Composable
internal fun GeoDescription(
    geolocationState: GeolocationState?,
    textAlign: TextAlign = TextAlign.Start,
    modifier: Modifier = Modifier,
) {
    // Only a failed request is shown in the critical color. A null state or any other type uses
    // the primary details color.
    val textColor = if (geolocationState?.type is GeolocationRequestFailed) {
        LocalColors.current.textColorCritical
    } else {
        LocalColors.current.textColorDetailsPrimary
    }

    // A null state, or a type not listed here, renders an empty string.
    Text(
        text = when (geolocationState?.type) {
            is GeolocationDetectingNearby -> stringResource(R.string.main_screen_ktag_location_detecting_nearby)
            is GeolocationRequesting -> stringResource(R.string.main_screen_ktag_location_requesting_location)
            is GeolocationRequestFailed -> stringResource(R.string.main_screen_ktag_location_requesting_failed)
            is GeolocationReceived -> {
                // For a received location, nearness wins. If proximity reports isNear, the near
                // text is shown even when a last location point exists.
                val lastLocationPoint = geolocationState?.lastLocation?.point
                // Comparing with true treats a null proximity, or a null isNear, as not near.
                if (geolocationState?.proximity?.isNear == true) {
                    stringResource(R.string.main_screen_ktag_location_near)
                } else if (lastLocationPoint != null) {
                    // java.util.Date reads the point's timestamp as milliseconds since the epoch.
                    val date = Date(lastLocationPoint.timestamp)

                    val contextKeyResId = R.string.main_screen_last_location_received_today
                    val context = LocalContext.current

                    // Both prefixes are loaded on every composition. Which one appears is left to
                    // LocationDateFormatter, given the date.
                    val prefixTodayResourceString = context.resources.getString(contextKeyResId)
                    val prefixAnotherDayResourceString =
                        context.resources.getString(R.string.main_screen_last_location_received_not_today)

                    // The formatted text is still cut to one line with an ellipsis by the Text
                    // below.
                    LocationDateFormatter.format(
                        date,
                        prefixToday = prefixTodayResourceString,
                        prefixAnotherDay = prefixAnotherDayResourceString,
                    )
                } else {
                    ""
                }
            }

            else -> ""
        },
        modifier = modifier,
        color = textColor,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalTypography.current.paragraphSmall,
    )
}

/**
 * Large search button with 16 dp corners and 12/20 dp padding. It takes no enabled flag, so
 * Material's Button default applies.
 */
@Composable
internal fun SearchTagButtonBig(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalColors.current.btnColorSecondary,
            contentColor = LocalColors.current.btnTextColorSecondary,
            disabledContainerColor = LocalColors.current.btnColorSecondary,
        ),
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 20.dp,
        ),
    ) {
        Text(
            text = stringResource(R.string.main_screen_search_tag_button_text),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Borderless search button. The container is transparent in both states, so only the text color
 * shows whether it is enabled.
 */
@Composable
internal fun SearchTagButtonSmall(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        // Lets the button shrink below the default minimum button size
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = LocalColors.current.btnColorGhost,
            disabledContainerColor = Color.Transparent,
        ),
        enabled = enabled
    ) {
        // An explicit color here overrides the Button's content color, so the disabled look comes
        // from this line rather than from ButtonDefaults.
        Text(
            text = stringResource(R.string.main_screen_search_tag_button_text),
            textAlign = TextAlign.Center,
            color = if (enabled) LocalColors.current.btnColorGhost else LocalColors.current.textColorDisabled,
        )
    }
}

/**
 * Informs the user that the pet profile limit is reached. maxPetProfiles fills the description's
 * format argument, so 5 is inserted as the number in the text. The test tag lets UI tests find
 * this dialog.
 */
@Composable
internal fun TooManyProfilesErrorDialog(
    onDismiss: () -> Unit,
    maxPetProfiles: Int,
) {
    DialogBase(
        headerText = stringResource(R.string.main_screen_too_many_profiles_error_dialog_title),
        onDismissRequest = onDismiss,
        textAlign = TextAlign.Center,
        text = stringResource(R.string.main_screen_too_many_profiles_error_dialog_description, maxPetProfiles),
        cancelButtonText = stringResource(R.string.main_screen_too_many_profiles_error_dialog_dismiss_button_text),
        icon = {},
        testTag = "MainScreen_tooManyProfilesDialog",
    )
}

/**
 * Dialog with only a dismiss button: the cancel text is given, but no confirm action. The icon
 * slot is left empty.
 */
@Composable
internal fun FailedToRingOnTagDialogContent(
    onDismissRequest: () -> Unit,
) {
    DialogBase(
        headerText = stringResource(R.string.main_screen_unsuccessful_tag_call_dialog_title),
        onDismissRequest = onDismissRequest,
        textAlign = TextAlign.Center,
        text = stringResource(R.string.main_screen_unsuccessful_tag_call_dialog_description),
        cancelButtonText = stringResource(R.string.main_screen_unsuccessful_tag_call_dialog_button_text),
        icon = {},
    )
}

/**
 * onCancel is passed as the dismiss request, and no separate cancel-click handler is given, so how
 * the cancel button reacts is decided by DialogBase. onConfirm is wired only to the confirm
 * button.
 */
@Composable
internal fun LocationAccuracyDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    DialogBase(
        headerText = stringResource(R.string.main_screen_location_accuracy_dialog_title),
        onDismissRequest = onCancel,
        textAlign = TextAlign.Center,
        text = stringResource(R.string.main_screen_location_accuracy_dialog_description),
        onConfirmButtonClick = onConfirm,
        confirmButtonText = stringResource(R.string.main_screen_location_accuracy_dialog_confirm),
        cancelButtonText = stringResource(R.string.main_screen_location_accuracy_dialog_cancel),
        icon = {},
    )
}
