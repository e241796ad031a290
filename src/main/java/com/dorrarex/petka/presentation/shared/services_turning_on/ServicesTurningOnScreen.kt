/*
 * Builds a prompt asking the user to enable Bluetooth, location or both. The two flags are the
 * only input: they pick the title, subtitle and button text, and they set each tile's icon and
 * whether it responds to taps. Taps leave only through the three callbacks, and the screen keeps
 * no state of its own. ServiceItem draws one tile and shares a single interaction source among its
 * three clickable parts, so a press anywhere on the tile tints the title and draws the ripple on
 * the icon.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
internal fun ServicesTurningOnScreen(
    modifier: Modifier = Modifier,
    isBluetoothOn: Boolean,
    onTurnOnBluetooth: () -> Unit,
    isLocationOn: Boolean,
    onTurnOnLocation: () -> Unit,
    onTurnOnBoth: () -> Unit
) {
    // Only the horizontal and bottom sides of the LocalSystemBarsInsets value become padding, so
    // no top inset is added here; the fixed 24dp padding comes on top of it.
    Column(
        modifier = modifier
            .background(color = UiKitTheme.colors.background)
            .padding(
                LocalSystemBarsInsets.current
                    .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                    .asPaddingValues()
            )
            .padding(24.dp)
    ) {
        // weight(1f) gives this column all the height the button does not use, which centres the
        // texts and tiles in the space above it and keeps the button at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branch order matters: both off gives the combined text, only Bluetooth off gives
            // the Bluetooth text, and every other case gives the location text. For example,
            // Bluetooth on and location off picks the location title, and so does both on.
            Text(
                text = stringResource(
                    when {
                        !isBluetoothOn && !isLocationOn -> R.string.services_turning_on_bluetooth_location_title
                        !isBluetoothOn -> R.string.services_turning_on_bluetooth_title
                        else -> R.string.services_turning_on_location_title
                    }
                ),
                style = UiKitTheme.typography.headLineS,
                modifier = Modifier.fillMaxWidth(),
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            // Uses the same three-way choice as the title and button, so all three texts describe
            // the same case.
            Text(
                text = stringResource(
                    when {
                        !isBluetoothOn && !isLocationOn -> R.string.services_turning_on_bluetooth_location_subtitle
                        !isBluetoothOn -> R.string.services_turning_on_bluetooth_subtitle
                        else -> R.string.services_turning_on_location_subtitle
                    }
                ),
                style = UiKitTheme.typography.bodyMRegular,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = UiKitTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )

            Row(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                ServiceItem(
                    modifier = Modifier.testTag("Services_bluetoothItem"),
                    iconOn = R.drawable.ic_bluetooth_on,
                    iconOff = R.drawable.ic_bluetooth_off,
                    isOn = isBluetoothOn,
                    titleRes = R.string.services_turning_on_icon_bluetooth,
                    onClick = onTurnOnBluetooth
                )

                Spacer(modifier = Modifier.width(24.dp))

                ServiceItem(
                    modifier = Modifier.testTag("Services_locationItem"),
                    iconOn = R.drawable.ic_location_on,
                    iconOff = R.drawable.ic_location_off,
                    isOn = isLocationOn,
                    titleRes = R.string.services_turning_on_icon_location,
                    onClick = onTurnOnLocation
                )
            }
        }

        // Whichever case is shown, the button always calls onTurnOnBoth; only its label changes
        // with the flags.
        kasperskyButtonMainPrimaryL(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("Services_turnOnButton"),
            text = stringResource(
                when {
                    !isBluetoothOn && !isLocationOn -> R.string.services_turning_on_bluetooth_location_button
                    !isBluetoothOn -> R.string.services_turning_on_bluetooth_button
                    else -> R.string.services_turning_on_location_button
                }
            ),
            onClick = onTurnOnBoth
        )
    }
}

/**
 * The clickable column, icon and title are all turned off while isOn is true, so a service that is
 * already on ignores taps.
 */
@Composable
internal fun ServiceItem(
    modifier: Modifier = Modifier,
    isOn: Boolean,
    @DrawableRes iconOn: Int,
    @DrawableRes iconOff: Int,
    @StringRes titleRes: Int,
    onClick: () -> Unit
) {
    // Both colours are read from the theme on every composition, so they follow theme changes.
    val defaultTextColor = UiKitTheme.colors.textSecondary
    val pressedTextColor = UiKitTheme.colors.textPrimary

    // The stored colour is overwritten from the press state on every recomposition, so it never
    // keeps a value from an earlier frame.
    val textColor = remember { mutableStateOf(defaultTextColor) }

    // remember keeps one source across recompositions. The pressed-state flow and the ripple both
    // listen to it, so it must be the same object passed to every clickable below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // The title is highlighted while any part of the item is pressed
    textColor.value = if (isPressed.value) {
        pressedTextColor
    } else {
        defaultTextColor
    }

    // clickable comes before padding, so the 8dp padding counts as part of the touch area. This
    // modifier has no indication, so a press here shows only through the shared source.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !isOn,
                onClick = onClick
            )
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The unbounded 32dp ripple uses the primary colour at 10% alpha. Because it listens to
        // the shared source, it also appears when the press lands on the title or the column
        // padding.
        Image(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = 32.dp,
                        color = UiKitTheme.colors.primary.copy(alpha = 0.1f)
                    ),
                    enabled = !isOn,
                    onClick = onClick
                ),
            painter = painterResource(if (isOn) iconOn else iconOff),
            contentDescription = null
        )

        // When nested clickables overlap, the innermost one takes the tap. Every one of them calls
        // the same onClick and reports to the same source, so the result is the same wherever the
        // user presses.
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    enabled = !isOn,
                    onClick = onClick
                ),
            text = stringResource(titleRes),
            style = UiKitTheme.typography.footNoteSemiBold,
            color = textColor.value,
            textAlign = TextAlign.Center
        )
    }
}
