/*
 * Shows an optional row of up to two text buttons under a permission step, one for an explanation
 * and one for instructions, each wired to its own callback. Flags on the info decide which buttons
 * appear, and each label falls back to a shared string when the info gives no label of its own.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core.PermissionItemInfo
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun PermissionItemLinks(
    modifier: Modifier = Modifier,
    info: PermissionItemInfo,
    onInfo: () -> Unit,
    onHelp: () -> Unit,
) {
    // With both flags off the whole row, including its 12 dp top padding, is left out.
    if (info.showInfoLink || info.showHelpLink) {
        Row(
            modifier = modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
        ) {
            if (info.showInfoLink) {
                TextButton(onClick = onInfo) {
                    Text(
                        text = stringResource(
                            id = info.infoLinkTextResId ?: R.string.why_permission_required,
                        ),
                        color = UiKitTheme.colors.secondaryTintNormal,
                        style = UiKitTheme.typography.body,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The weighted spacer takes all free width, so the info button stays at the start and
            // the help button at the end, even when only one of them is shown.
            Spacer(modifier = Modifier.weight(1f))
            if (info.showHelpLink) {
                TextButton(onClick = onHelp) {
                    Text(
                        text = stringResource(
                            id = info.helpLinkTextResId ?: R.string.how_to_grant
                        ),
                        color = UiKitTheme.colors.secondaryTintNormal,
                        style = UiKitTheme.typography.body,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
