/*
 * Shows a permission's body text below the title, with the number of visible lines chosen from the
 * step's number and any excess cut off with an ellipsis.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core.PermissionItemInfo
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun PermissionItemDescription(
    modifier: Modifier = Modifier,
    num: Int,
    info: PermissionItemInfo,
) {
    Text(
        modifier = modifier.padding(top = 4.dp),
        text = stringResource(info.bodyTextResId),
        color = UiKitTheme.colors.textDefault,
        style = UiKitTheme.typography.body,
        maxLines = when (num) {
            // Step 1 is capped at three lines; step 2 and every other number, including zero or
            // negatives, get four.
            1 -> 3
            2 -> 4
            else -> 4
        },
        overflow = TextOverflow.Ellipsis,
    )
}
