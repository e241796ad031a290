/*
 * Renders one numbered step of a permissions list: a row with the step badge and title, then the
 * description, an optional image and the info and help links, stacked in a column. The
 * permission's display data is read once from the state and passed to every child. The granted
 * flag and the active and current flags choose the colors and whether a highlight frame appears.
 * The two click callbacks go straight through to the links row.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.PermissionState
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun PermissionItem(
    modifier: Modifier = Modifier,
    num: Int,
    state: PermissionState,
    isActive: Boolean,
    isCurrent: Boolean,
    onInfo: () -> Unit,
    onHelp: () -> Unit,
) {
    // Computed once per composition and shared by title, description, image and links, so all four
    // show data for the same permission.
    val info = state.info()

    // A Box rather than a plain Column lets the frame below share the content's bounds; the outer
    // padding lies outside both, so the frame stops short of the side and bottom padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp, start = 16.dp, end = 16.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                PermissionItemIndex(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    num = num,
                    granted = state.granted,
                    active = isActive,
                )
                PermissionItemTitle(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically),
                    info = info,
                    isActive = isActive,
                )
            }
            PermissionItemDescription(
                num = num,
                info = info,
            )
            PermissionItemImage(info = info)
            PermissionItemLinks(
                info = info,
                onInfo = onInfo,
                onHelp = onHelp,
            )
        }

        // Highlight frame drawn over the item that is the current step
        if (isCurrent) {
            // The frame matches the item's size and is anchored top-left. Its height follows
            // the height of the content.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .matchParentSize()
                    .background(
                        shape = RoundedCornerShape(12.dp),
                        color = UiKitTheme.colors.secondaryTintNormal.copy(alpha = 0.1f),
                    )
                    .border(
                        width = 2.dp,
                        color = UiKitTheme.colors.secondaryTintNormal,
                        shape = RoundedCornerShape(12.dp),
                    )
            )
        }
    }
}
