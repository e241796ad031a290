/*
 * Renders a numbered, step-by-step list of permissions inside a scrollable steps page, with one
 * entry expanded for the permission currently being requested. PermissionsListScreen works out
 * from the list and the current type which entries are highlighted and which is expanded, then
 * passes those flags to PermissionItem. PermissionItem maps the entry's type to its title,
 * description, optional sub-item list and image once, then builds a badge, a title and, only when
 * expanded, an image, a description and links. The onInfo and onHelp callbacks pass unchanged to
 * every item, but only an expanded item shows the links that fire them.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.SpannedText
import com.dorrarex.petka.presentation.components.getResourceText
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.petka.presentation.shared.steps.StepsPageScrollableLayout
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.DescriptionIndexWidth
import app.core.PermissionDetails
import app.core.PermissionState

@Composable
internal fun PermissionsListScreen(
    modifier: Modifier = Modifier,
    permissionsList: List<PermissionState>,
    currentPermission: PermissionsType,
    onInfo: () -> Unit,
    onHelp: () -> Unit,
    onAllow: () -> Unit,
    isHuaweiMarkGrantedAvailable: Boolean,
    onHuaweiMarkGranted: () -> Unit,
    source: PermissionsSource
) {
    // The header, the content lambda and the list lambda are passed by position, so their order
    // must match the layout's parameter order.
    StepsPageScrollableLayout(
        modifier.testTag("PermissionScreen"),
        when (source) {
            PermissionsSource.FRW -> stringResource(R.string.frw_permissions_header)
            PermissionsSource.MAIN_SCREEN -> null
        },
        { hasContentBelow ->
            // On the Huawei background step the allow button gives way to continue (enabled once
            // the settings were opened) and settings.
            PermissionsListScreenContent(
                hasContentBelow,
                currentPermission,
                onHuaweiMarkGranted,
                isHuaweiMarkGrantedAvailable,
                onAllow,
            )
        },
        {
            // The shown number is the 1-based list position and does not depend on the type, so
            // the third item always reads "3". Items up to the current one are highlighted; the
            // item whose type equals currentPermission is expanded.
            val currentPermissionIndex = permissionsList.map { it.type }.indexOf(currentPermission)
            // If currentPermission is not in the list, indexOf gives -1, so no item is highlighted
            // and none is expanded. For example, with types Bluetooth, Location and Notifications
            // and Location current, the index is 1, items 0 and 1 are highlighted, and only
            // Location is expanded. Duplicate types would expand every match but highlight only up
            // to the first one.
            permissionsList.forEachIndexed { index, item ->
                PermissionItem(
                    modifier = Modifier.padding(bottom = 16.dp),
                    index = index + 1,
                    state = item,
                    isHighlighted = index <= currentPermissionIndex,
                    isExpanded = item.type == currentPermission,
                    onInfo = onInfo,
                    onHelp = onHelp
                )
            }
        }
    )
}

@Composable
internal fun PermissionItem(
    modifier: Modifier = Modifier,
    index: Int,
    state: PermissionState,
    isHighlighted: Boolean,
    isExpanded: Boolean,
    onInfo: () -> Unit,
    onHelp: () -> Unit,
) {
    // Computed once for the first permission type seen by this item
    val details = remember {
        // Any new PermissionsType value must get an entry here, because the when is used as a
        // value and must be exhaustive.
        when (state.type) {
            PermissionsType.Bluetooth -> PermissionDetails(
                R.string.frw_permissions_bluetooth_title,
                R.string.frw_permissions_bluetooth_description,
                R.drawable.img_frw_permissions_bluetooth
            )

            // From Android 12 (API 31, S) the precise location texts are shown; older versions get
            // the plain location texts with the same image.
            PermissionsType.Location -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionDetails(
                    R.string.frw_permissions_precise_location_title,
                    R.string.frw_permissions_precise_location_description,
                    R.drawable.img_frw_permissions_location
                )
            } else {
                PermissionDetails(
                    R.string.frw_permissions_location_title,
                    R.string.frw_permissions_location_description,
                    R.drawable.img_frw_permissions_location
                )
            }

            PermissionsType.BackgroundLocation -> PermissionDetails(
                R.string.frw_permissions_background_location_title,
                R.string.frw_permissions_background_location_description,
                R.drawable.img_frw_permissions_background_location
            )

            PermissionsType.Notifications -> PermissionDetails(
                R.string.frw_permissions_notifications_title,
                R.string.frw_permissions_notifications_description,
                R.drawable.img_frw_permissions_notifications
            )

            PermissionsType.BatteryOptimization -> PermissionDetails(
                R.string.frw_permissions_battery_title,
                R.string.frw_permissions_battery_description,
                R.drawable.img_frw_permissions_battery
            )

            // This is the only entry that passes an array of sub-descriptions and the extra
            // boolean argument, so only it shows numbered sub-items. It reuses the battery image.
            PermissionsType.BackgroundWorkHuawei -> PermissionDetails(
                R.string.frw_permissions_huawei_background_title,
                R.string.frw_permissions_huawei_background_description,
                R.array.frw_permissions_huawei_background_description_list,
                true,
                R.drawable.img_frw_permissions_battery
            )

            // Camera has no entry in this list, so a caller must never pass a Camera state; doing
            // so throws during composition.
            PermissionsType.Camera -> throw IllegalArgumentException()
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {

        // The badge is the fixed 24dp left column; everything else in the item sits to its right.
        PermissionItemIndex(
            index = index,
            isGranted = state.granted,
            isHighlighted = isHighlighted
        )

        // weight(1f) gives the text column all the width left after the badge, and the 2dp top
        // padding lines the title up with the badge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 2.dp)
        ) {
            PermissionItemTitle(
                details = details,
                isHighlighted = isHighlighted
            )

            // A collapsed item shows only its badge and title.
            if (isExpanded) {
                PermissionItemImage(
                    modifier = Modifier.padding(vertical = 12.dp),
                    details = details
                )

                // The item's number is passed on so that sub-entries can be numbered under it.
                PermissionItemDescription(
                    index = index,
                    details = details
                )

                PermissionItemLinks(
                    modifier = Modifier.padding(top = 12.dp),
                    details = details,
                    onInfo = onInfo,
                    onHelp = onHelp
                )
            }
        }
    }
}

@Composable
private fun PermissionItemTitle(
    details: PermissionDetails,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // Title and badge use the same highlight flag, so an entry is either fully emphasised or fully
    // muted.
    SpannedText(
        text = getResourceText(details.title),
        modifier = modifier,
        color = if (isHighlighted) {
            UiKitTheme.colors.textPrimary
        } else {
            UiKitTheme.colors.textSecondary
        },
        style = UiKitTheme.typography.bodyLSemiBold
    )
}

@Composable
private fun PermissionItemImage(
    modifier: Modifier = Modifier,
    details: PermissionDetails
) {
    // The Int overload of RoundedCornerShape means 20 percent corners. The background is drawn
    // after the clip, so the card colour fills any transparent parts of the image within the
    // rounded shape.
    Image(
        painter = painterResource(details.image),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20))
            .background(UiKitTheme.colors.cardBackground),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun PermissionItemDescription(
    modifier: Modifier = Modifier,
    index: Int,
    details: PermissionDetails
) {
    Column(
        modifier = modifier
    ) {
        SpannedText(
            text = getResourceText(details.description),
            style = UiKitTheme.typography.bodyMRegular
        )
        // Copying the property into a local val lets the null check below smart-cast it to a
        // non-null resource id.
        val descriptionList = details.descriptionList
        if (descriptionList != null) {
            // getTextArray returns CharSequence entries, so any styling in the array resource
            // reaches SpannedText.
            val descriptions = LocalContext.current.resources.getTextArray(descriptionList)
            descriptions.forEachIndexed { position, description ->
                Row(
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    // Labels combine the item number with the 1-based position, so item 6 with
                    // three entries shows "6.1", "6.2" and "6.3". The fixed DescriptionIndexWidth
                    // keeps every entry's text starting at the same x.
                    Text(
                        text = "$index.${position + 1}",
                        modifier = Modifier.width(DescriptionIndexWidth),
                        style = UiKitTheme.typography.bodyMRegular
                    )
                    SpannedText(
                        text = description,
                        modifier = Modifier
                            .width(28.dp)
                            .weight(1f),
                        style = UiKitTheme.typography.bodyMRegular
                    )
                }
            }
        }
    }
}

@Composable
private fun PermissionItemIndex(
    modifier: Modifier = Modifier,
    index: Int,
    isGranted: Boolean,
    isHighlighted: Boolean,
) {
    // A granted item shows a check mark instead of its number. The check is tinted primary when
    // highlighted and secondary otherwise.
    if (isGranted) {
        Image(
            painter = painterResource(R.drawable.ic_checked),
            contentDescription = null,
            modifier = modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                if (isHighlighted) {
                    UiKitTheme.colors.primary
                } else {
                    UiKitTheme.colors.iconSecondary
                }
            )
        )
    } else {
        // An ungranted item draws a 2dp circle around its number, using primary when highlighted
        // and a plain border colour otherwise.
        val borderColor = if (isHighlighted) {
            UiKitTheme.colors.primary
        } else {
            UiKitTheme.colors.border
        }

        Box(
            modifier = modifier
                .size(24.dp, 24.dp)
                .border(2.dp, borderColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // This is the 1-based position from the list screen, not an id of the permission type.
            Text(
                text = index.toString(),
                color = if (isHighlighted) {
                    UiKitTheme.colors.textPrimary
                } else {
                    UiKitTheme.colors.textSecondary
                },
                style = UiKitTheme.typography.captionSemiBold
            )
        }
    }
}

@Composable
private fun PermissionItemLinks(
    modifier: Modifier = Modifier,
    details: PermissionDetails,
    onInfo: () -> Unit,
    onHelp: () -> Unit
) {
    // Aligns the links with the numbered description entries
    Column(
        modifier = modifier.padding(start = if (details.descriptionList != null) DescriptionIndexWidth else 0.dp)
    ) {
        // The info link appears on every expanded item.
        Text(
            text = stringResource(R.string.frw_permissions_item_what_is_this),
            modifier = Modifier.clickable(onClick = onInfo),
            color = UiKitTheme.colors.link,
            style = UiKitTheme.typography.footNoteSemiBold
        )

        // The help row appears only when details.hasHelp is set.
        if (details.hasHelp) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable(onClick = onHelp),
                verticalAlignment = Alignment.Top
            ) {
                // With fill = false, short text takes only its own width so the external-link icon
                // sits right after it, while long text wraps and still leaves room for the icon.
                SpannedText(
                    text = stringResource(R.string.frw_permissions_item_help_link),
                    modifier = Modifier.weight(1f, fill = false),
                    color = UiKitTheme.colors.link,
                    style = UiKitTheme.typography.footNoteSemiBold
                )

                Image(
                    painter = painterResource(R.drawable.ic_link_external),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 2.dp),
                    colorFilter = ColorFilter.tint(UiKitTheme.colors.link)
                )
            }
        }
    }
}
