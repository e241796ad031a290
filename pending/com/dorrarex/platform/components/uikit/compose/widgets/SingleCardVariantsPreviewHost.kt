/*
 * Renders a scrollable column of previews in which each card content variant sits inside its own
 * SingleCard. Every entry follows the same pattern: a SingleCard wraps one ContentWith composable,
 * which gets the shared placeholder title, description and padded modifier. Everything runs inside
 * UiKitTheme, because the theme-dependent default parameters and the accent tint both read their
 * colours from it.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.uikit2.R

/**
 * Takes no parameters. Every callback below is an empty lambda, so checkbox, radio and switch
 * entries render in a fixed selected or on state and never change.
 */
@ComponentPreviews
@Composable
fun SingleCardVariantsPreview() {
    // Placeholder strings shared by every variant, so the entries differ only in the kind of
    // content they show.
    val title = "Title"
    val description = "Description"

    // One Modifier value is reused by every card content. Modifier chains are immutable, so
    // sharing it does not link the cards. It adds a 16dp horizontal inset inside each card, on top
    // of the column's own 16dp.
    val modifierWithPadding = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    // The theme must enclose the content because the backgroundColor defaults and the accent tint
    // read LocalUiKitColors.current, which resolves to the nearest provided value.
    UiKitTheme {
        // Ten cards with 16dp gaps can exceed the preview height, so the column scrolls
        // vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Text-only variant with both title and description.
            SingleCard {
                ContentWithText(
                    title = title,
                    description = description,
                    modifier = modifierWithPadding
                )
            }
            // Icon variant with a description. The next entry differs only in its drawable.
            SingleCard {
                ContentWithIcon(
                    title = title,
                    description = description,
                    icon = painterResource(R.drawable.ic_arrow),
                    modifier = modifierWithPadding
                )
            }
            SingleCard {
                ContentWithIcon(
                    title = title,
                    description = description,
                    icon = painterResource(R.drawable.ic_link),
                    modifier = modifierWithPadding
                )
            }
            // Leaves description out, so ContentWithIcon forwards its null default.
            SingleCard {
                ContentWithIcon(
                    title = title,
                    icon = painterResource(R.drawable.ic_link),
                    modifier = modifierWithPadding
                )
            }
            // ToggleableState.On shows the checked state. The callback ignores the Boolean it
            // receives.
            SingleCard {
                ContentWithCheckBox(
                    title = title,
                    description = description,
                    state = ToggleableState.On,
                    onClick = {},
                    modifier = modifierWithPadding
                )
            }
            SingleCard {
                ContentWithRadioButton(
                    title = title,
                    description = description,
                    isSelected = true,
                    onSelect = {},
                    modifier = modifierWithPadding
                )
            }
            // Passing description together with a Boolean isOn resolves to the ContentWithSwitch
            // overload that takes isOn, not the one that takes SwitchState.
            SingleCard {
                ContentWithSwitch(
                    title = title,
                    description = description,
                    isOn = true,
                    onSwitchToggled = {},
                    modifier = modifierWithPadding
                )
            }
            // Leaving description out resolves to the title-only Boolean overload, which passes a
            // null description itself.
            SingleCard {
                ContentWithSwitch(
                    title = title,
                    isOn = true,
                    onSwitchToggled = {},
                    modifier = modifierWithPadding
                )
            }
            // The start image keeps the null default startImageColorFilter.
            SingleCard {
                ContentWithStartImageAndEndIcon(
                    title = title,
                    startImage = painterResource(R.drawable.ic_google_logo),
                    endIcon = painterResource(R.drawable.ic_link),
                    modifier = modifierWithPadding
                )
            }
            // Same layout as the previous entry, but the start image is tinted with the theme
            // accent colour, read here inside UiKitTheme.
            SingleCard {
                ContentWithStartImageAndEndIcon(
                    title = title,
                    startImage = painterResource(R.drawable.agreements),
                    endIcon = painterResource(R.drawable.ic_link),
                    modifier = modifierWithPadding,
                    startImageColorFilter = ColorFilter.tint(LocalUiKitColors.current.accentColor)
                )
            }
        }
    }
}
