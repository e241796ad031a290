/*
 * Draws a bottom bar area made of a divider above a padded, colored box that holds content. When
 * hasContentBelow is false, the divider and background keep their colors but get alpha 0. After
 * the first composition, switches between the two states are animated.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.thenIf

@Composable
fun DefaultBottomBarContent(
    hasContentBelow: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalUiKitColors.current.background,
    contentPadding: PaddingValues = PaddingValues(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
    adaptiveContentPadding: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Colors are not animated on the very first composition
    var needAnimation by rememberSaveable { mutableStateOf(false) }
    // animateColorAsState starts at its current target, so switching from the plain branch to this
    // one causes no jump in color.
    val currentBackgroundColor = if (needAnimation) {
        animateColorAsState(
            targetValue = if (hasContentBelow) backgroundColor else backgroundColor.copy(alpha = 0f),
            label = "backgroundColor",
        ).value
    } else if (hasContentBelow) {
        backgroundColor
    } else {
        backgroundColor.copy(alpha = 0f)
    }
    val dividerColor = if (needAnimation) {
        animateColorAsState(
            targetValue = if (hasContentBelow) {
                LocalUiKitColors.current.divider
            } else {
                LocalUiKitColors.current.divider.copy(alpha = 0f)
            },
            label = "dividerColor",
        ).value
    } else {
        if (hasContentBelow) {
            LocalUiKitColors.current.divider
        } else {
            LocalUiKitColors.current.divider.copy(alpha = 0f)
        }
    }
    // rememberSaveable keeps the true value across saved-state restoration, so a restored screen
    // animates from its first composition.
    LaunchedEffect(Unit) {
        needAnimation = true
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // Always laid out, even when transparent, so the bar's height does not change with
        // hasContentBelow.
        HorizontalDivider(color = dividerColor)
        // The background comes before the padding, so the color also covers contentPadding; the
        // navigation bar modifier is chained after it through thenIf, keyed on
        // adaptiveContentPadding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(currentBackgroundColor)
                .padding(contentPadding)
                .thenIf(adaptiveContentPadding, Modifier.navigationBarPadding())
        ) {
            content()
        }
    }
}
