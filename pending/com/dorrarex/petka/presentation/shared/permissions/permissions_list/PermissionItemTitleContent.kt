/*
 * Shows a permission step's title from its string resource in the body style.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.core.PermissionItemInfo
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun PermissionItemTitle(
    info: PermissionItemInfo,
    isActive: Boolean,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = stringResource(info.titleTextResId),
        color = when {
            // The color depends only on isActive, not on whether the permission is granted, so a
            // granted step that is no longer active shows in the secondary tint.
            !isActive -> UiKitTheme.colors.secondaryTintNormal
            else -> UiKitTheme.colors.textDefault
        },
        style = UiKitTheme.typography.body,
        overflow = TextOverflow.Ellipsis,
    )
}
