package com.dorrarex.petka.presentation.shared.steps

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.scroll.PetkaTitle1Scaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.platform.components.uikit.compose.widgets.PetkaPrimaryButton
import com.dorrarex.platform.components.uikit.compose.theme.PetkaTheme

/**
 * Convenience overload: wraps a drawable as a decorative image (null contentDescription, so screen
 * readers skip it). The button is always composed; showContinueButton only sets whether it is
 * enabled.
 */
@Composable
internal fun StepsBaseDoneScreen(
    modifier: Modifier = Modifier,
    @StringRes mainTextRes: Int,
    @StringRes subTextRes: Int,
    @DrawableRes imageRes: Int,
    onContinue: () -> Unit,
    showContinueButton: Boolean = false,
) {
    StepsBaseDoneScreen(
        modifier = modifier,
        titleRes = mainTextRes,
        subtitleRes = subTextRes,
        image = {
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
            )
        },
        onContinue = onContinue,
        enabled = showContinueButton,
    )
}

/**
 * The image slot is caller-supplied, so the image can be any composable and not only a drawable
 * resource.
 */
@Composable
internal fun StepsBaseDoneScreen(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    image: @Composable () -> Unit,
    onContinue: () -> Unit,
    enabled: Boolean = false,
) {
    // Only bottom and side system-bar insets apply; the top inset is left to the caller.
    val insets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal)
    // Background comes before both paddings, so it also fills the inset area and the 24dp margin.
    // Content sits inside the insets plus another 24dp.
    Column(
        modifier
            .background(PetkaTheme.colors.background)
            .padding(insets.asPaddingValues())
            .padding(24.dp)
    ) {
        // Image and texts take all the space above the button and are centered in it
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            image()

            // The 24dp top padding spaces the title from whatever the image slot draws.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .testTag("DoneScreen_mainText"),
                color = PetkaTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = PetkaTheme.typography.title1,
            )

            Text(
                text = stringResource(subtitleRes),
                modifier = Modifier.padding(top = 8.dp),
                color = PetkaTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = PetkaTheme.typography.body1,
            )
        }

        // Placed after the weighted column, so it always sits at the bottom. Taller content
        // shrinks the centered area instead of pushing the button off screen.
        PetkaPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DoneScreen_continueButton"),
            text = stringResource(R.string.frw_permissions_done_button),
            onClick = onContinue,
            isLoading = false,
            enabled = enabled,
        )
    }
}

@Composable
internal fun StepsPageScrollableLayout(
    modifier: Modifier = Modifier,
    title: String?,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Only horizontal insets are passed here, so vertical insets are not applied by this layout.
    PetkaTitle1Scaffold(
        can = ToolbarAlphaAnimationType.ON_SCROLL_START,
        modifier = modifier,
        windowInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Horizontal),
        title = {
            if (title != null) {
                // A null title leaves the toolbar, large-title and in-content slots all empty.
                Text(text = title)
            }
        },
        largeTitle = {
            if (title != null) {
                Text(text = title)
            }
        },
        rightActionButton = actions,
        screen = {
            if (title != null) {
                // The title is drawn again at the top of the scrolling content, above the caller's
                // content.
                Text(text = title)
            }
            content()
        },
    )
}
