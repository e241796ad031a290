/*
 * Builds the same set of card contents as the single-card preview, but as composable lambdas that
 * are collected in a list and handed to CardsStack to render as one stack. Each lambda only
 * chooses a content variant and its placeholder data. None of them passes its own modifier, so
 * sizing and spacing come from CardsStack and the single outer modifier. Everything sits inside
 * UiKitTheme because the content defaults and the accent tint read theme colours.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.core.StableList
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.uikit2.R

@ComponentPreviews
@Composable
fun StackCardsPreview() {
    val title = "Title"
    val description = "Description"

    UiKitTheme {
        // Applies to the whole stack rather than to each entry: full width with 16dp horizontal
        // and 20dp vertical padding.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)

        // Passes both title and description to ContentWithText.
        val cardContentTitleOnly: @Composable () -> Unit = {
            ContentWithText(
                title = title,
                description = description,
            )
        }

        // This entry and the next differ only in drawable; both pass a description.
        val cardContentWithIcon: @Composable () -> Unit = {
            ContentWithIcon(
                title = title,
                description = description,
                icon = painterResource(R.drawable.ic_arrow),
            )
        }

        val cardContentWithIconAndDescription: @Composable () -> Unit = {
            ContentWithIcon(
                title = title,
                description = description,
                icon = painterResource(R.drawable.ic_link),
            )
        }

        // Leaves description out, so ContentWithIcon forwards its null default.
        val cardContentWithIconOnly: @Composable () -> Unit = {
            ContentWithIcon(
                title = title,
                icon = painterResource(R.drawable.ic_link),
            )
        }

        // Fixed ToggleableState.On with a no-op callback, so the checkbox never changes state.
        val cardContentWithCheckBox: @Composable () -> Unit = {
            ContentWithCheckBox(
                title = title,
                description = description,
                state = ToggleableState.On,
                onClick = {},
            )
        }

        // Fixed selected radio with a callback that ignores the value it receives.
        val cardContentWithRadioButton: @Composable () -> Unit = {
            ContentWithRadioButton(
                title = title,
                description = description,
                isSelected = true,
                onSelect = {},
            )
        }

        // Because description is present with isOn, this resolves to the Boolean ContentWithSwitch
        // overload that includes a description.
        val cardContentWithSwitch: @Composable () -> Unit = {
            ContentWithSwitch(
                title = title,
                description = description,
                isOn = true,
                onSwitchToggled = {},
            )
        }

        // Without description, this resolves to the title-only Boolean overload.
        val cardContentWithSwitchTitleOnly: @Composable () -> Unit = {
            ContentWithSwitch(
                title = title,
                isOn = true,
                onSwitchToggled = {},
            )
        }

        val cardContentWithStartImageAndEndIcon: @Composable () -> Unit = {
            ContentWithStartImageAndEndIcon(
                title = title,
                startImage = painterResource(R.drawable.ic_google_logo),
                endIcon = painterResource(R.drawable.ic_link),
            )
        }

        // LocalUiKitColors.current is read when the lambda runs during composition, so the tint
        // follows whatever theme surrounds CardsStack at that point.
        val cardContentWithStartImageAndEndIconWithColorFilter: @Composable () -> Unit = {
            ContentWithStartImageAndEndIcon(
                title = title,
                startImage = painterResource(R.drawable.agreements),
                endIcon = painterResource(R.drawable.ic_link),
                startImageColorFilter = ColorFilter.tint(LocalUiKitColors.current.accentColor)
            )
        }

        // Ten entries, handed to CardsStack in this order.
        val cardsContent = listOf(
            cardContentTitleOnly,
            cardContentWithIcon,
            cardContentWithIconAndDescription,
            cardContentWithIconOnly,
            cardContentWithCheckBox,
            cardContentWithRadioButton,
            cardContentWithSwitch,
            cardContentWithSwitchTitleOnly,
            cardContentWithStartImageAndEndIcon,
            cardContentWithStartImageAndEndIconWithColorFilter
        )

        // The list is wrapped in StableList because the cardsContent parameter accepts that type.
        CardsStack(
            cardsContent = StableList(cardsContent),
            modifier = modifier
        )
    }
}
