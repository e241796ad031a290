/*
 * Draws the round step badge holding the step number, colored by whether the permission is granted
 * and whether the step is active.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun PermissionItemIndex(
    modifier: Modifier = Modifier,
    num: Int,
    granted: Boolean,
    active: Boolean,
) {
    // With a 40 dp box, the 100 dp corner radius is more than half the side, so the clip renders a
    // circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(shape = RoundedCornerShape(100.dp))
            .background(
                when {
                    // Granted wins over active: a granted step with active false still gets the
                    // primary color, and only ungranted steps tell active (accent) from inactive
                    // (faint tint).
                    granted -> UiKitTheme.colors.primaryTintNormal
                    !active -> UiKitTheme.colors.secondaryTintNormal.copy(alpha = 0.1f)
                    else -> UiKitTheme.colors.accent
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = num.toString(),
            style = UiKitTheme.typography.body,
            color = when {
                // Ungranted badges use the accent's text color, both when active and over the
                // faint inactive tint.
                granted -> UiKitTheme.colors.onPrimary
                else -> UiKitTheme.colors.onAccent
            },
        )
    }
}
