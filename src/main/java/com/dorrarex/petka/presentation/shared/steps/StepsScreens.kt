package com.dorrarex.petka.presentation.shared.steps

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

/**
 * Convenience overload: wraps a drawable as a decorative image (null contentDescription, so screen
 * readers skip it) as wide as the screen. The button is always composed; showContinueButton only
 * sets whether it is enabled, and it is enabled unless the caller says otherwise.
 */
@Composable
internal fun StepsBaseDoneScreen(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    @DrawableRes icon: Int,
    onContinue: () -> Unit,
    showContinueButton: Boolean = true,
) {
    StepsBaseDoneScreen(
        modifier = modifier,
        titleRes = title,
        subtitleRes = subtitle,
        image = {
            Image(
                painter = painterResource(icon),
                modifier = Modifier.fillMaxWidth(),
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
    enabled: Boolean = true,
) {
    // Only bottom and side system-bar insets apply; the top inset is left to the caller.
    val insets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal)
    // Background comes before both paddings, so it also fills the inset area and the 24dp margin.
    // Content sits inside the insets plus another 24dp.
    Column(
        modifier
            .background(UiKitTheme.colors.background)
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
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.headLineS,
            )

            Text(
                text = stringResource(subtitleRes),
                modifier = Modifier.padding(top = 8.dp),
                color = UiKitTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.bodyMRegular,
            )
        }

        // Placed after the weighted column, so it always sits at the bottom. Taller content
        // shrinks the centered area instead of pushing the button off screen.
        kasperskyButtonMainPrimaryL(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DoneScreen_continueButton"),
            text = stringResource(R.string.frw_permissions_done_button),
            onClick = onContinue,
            loading = false,
            enabled = enabled,
        )
    }
}

/**
 * A steps page: the title as a large header that scrolls away, then as a toolbar strip (with a
 * divider) once it has; the content below, and the caller's bottom bar, which is told whether
 * there is content below it.
 */
@Composable
internal fun StepsPageScrollableLayout(
    modifier: Modifier = Modifier,
    title: String?,
    bottomBar: @Composable (Boolean) -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Only horizontal insets are passed here, so vertical insets are not applied by this layout.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_SCROLL_START,
        modifier = modifier,
        contentWindowInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Horizontal),
        topBar = { alpha -> StepsPageScrollableLayoutTitle(title, alpha) },
        contentHeader = { StepsPageScrollableLayoutHeader(title) },
        bottomBar = bottomBar,
        containerColor = UiKitTheme.colors.background,
        content = { paddingValues -> StepsPageScrollableLayoutBody(title, paddingValues, content) },
    )
}

/**
 * Title strip for the steps layout: a full-width box on the background holding the title, then a
 * divider. A null title emits nothing, not even the divider.
 */
@Composable
private fun StepsPageScrollableLayoutTitle(title: String?, alpha: Float) {
    if (title != null && alpha > 0f) {
        Column {
            // Padding is 24 on the left and right and 12 below the title; the top is 0.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(UiKitTheme.colors.background)
                    .padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
            ) {
                Text(
                    text = title,
                    color = UiKitTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UiKitTheme.typography.bodyLSemiBold,
                )
            }
            HorizontalDivider(color = UiKitTheme.colors.divider)
        }
    }
}

/**
 * Header slot. A null title emits nothing; otherwise the title is drawn with the headline style,
 * 24 from each side.
 */
@Composable
private fun StepsPageScrollableLayoutHeader(title: String?) {
    if (title != null) {
        Text(
            text = title,
            modifier = Modifier.padding(24.dp),
            style = UiKitTheme.typography.headLineS,
        )
    }
}

/**
 * Body slot: a column padded by the scaffold values plus 24 on each side, with content drawn
 * inside.
 */
@Composable
private fun StepsPageScrollableLayoutBody(title: String?, paddingValues: PaddingValues, content: @Composable () -> Unit) {
    // With a title above, the content starts without top padding
    val top = if (title != null) 0f else 24f
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(start = 24.dp, top = top.dp, end = 24.dp),
    ) {
        content()
    }
}
