/*
 * Shows an account card with an email and an optional settings icon, plus a bottom sheet that
 * lists actions for that card. InnerMykCard places a caller-supplied icon slot first, then the
 * action sheet when showActions is true, then the card row. The caller owns whether the sheet is
 * open: a settings tap only reports onSettingsClick, and the caller must turn showActions on, and
 * off again after onDismiss or onActionClick. The sheet builds one MykCardActionItem per action,
 * and each item picks its icon and label from the action and reports the tapped action back.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.myk.auth.cards.myk.model.MykCardAction
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.uikit.compose.theme.LocalTheme
import com.dorrarex.platform.components.uikit.compose.theme.LocalTypography
import com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets.KBottomSheet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * All parameters have defaults, so a bare call gives a card that can't be clicked, shows an empty
 * email and has no settings icon. enabled is false by default, so onCardClick fires only when the
 * caller enables it.
 */
@Composable
fun InnerMykCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    showActions: Boolean = false,
    email: String = "",
    actions: PersistentList<MykCardAction> = persistentListOf(),
    onCardClick: () -> Unit = {},
    onSettingsClick: () -> Unit = { },
    onDismiss: () -> Unit = { },
    onActionClick: (MykCardAction) -> Unit = { },
    icon: @Composable () -> Unit = {}
) {
    Column(modifier = modifier) {
        icon()

        // The sheet is composed only while showActions is true, and nothing here sets that flag
        // back. Dismissing or choosing an action only reports the event, and the caller must hide
        // the sheet.
        if (showActions) {
            MykCardActionsBottomSheet(
                actions = actions,
                modifier = Modifier,
                onDismiss = onDismiss,
                onActionClick = onActionClick,
            )
        }
        Card(
            modifier = Modifier.testTag("myk_card_screen"),
            shape = RoundedCornerShape(8),
            colors = CardDefaults.cardColors(containerColor = LocalTheme.current.surfaceCard),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp),
        ) {
            // The clickable is applied before the padding, so the 16dp side padding is part of the
            // tappable area. When enabled is false, taps on the row do nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled, onClick = onCardClick)
                    .padding(horizontal = 16.dp)
            ) {
                // weight(1f) gives the email all width the icon leaves free, which keeps the icon
                // at the end. A long email is cut to one line with an ellipsis.
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.weight(1f)) {
                    Text(
                        text = email,
                        style = LocalTypography.current.bodyMRegular,
                        color = LocalTheme.current.onSurfaceMain,
                        maxLines = 1,
                        modifier = Modifier.padding(vertical = 16.dp),
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // With an empty actions list there is no settings icon, so the card offers no way
                // to ask for the sheet. The icon has its own clickable that doesn't depend on
                // enabled, so it still responds when card clicks are disabled.
                if (actions.isNotEmpty()) {
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(onClick = onSettingsClick),
                        imageVector = Icons.Outlined.Settings,
                        tint = LocalTheme.current.onColorPrimaryMain,
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun MykCardActionsBottomSheet(
    actions: PersistentList<MykCardAction>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onActionClick: (MykCardAction) -> Unit = {},
) {
    KBottomSheet(
        modifier = modifier.testTag("myk_card_action_screen"),
        onDismissRequest = onDismiss,
        content = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Items appear in list order. An empty list gives a sheet with an empty column.
                actions.forEach { action ->
                    MykCardActionItem(
                        action = action,
                        onClick = onActionClick,
                    )
                }
            }
        })
}

@Composable
fun MykCardActionItem(
    action: MykCardAction,
    modifier: Modifier = Modifier,
    onClick: (MykCardAction) -> Unit = {},
) {
    // The whole padded row is the tap target, and each tap passes this row's action to onClick.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .clickable { onClick(action) }
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp
            )
    ) {
        // This when is used as a value and has no else, so it must cover every MykCardAction case.
        // Any new case needs a branch here and in the label below.
        val icon: ImageVector = when (action) {
            MykCardAction.DELETE -> Icons.Outlined.Delete
            MykCardAction.ACCOUNT_CIRCLE -> Icons.Outlined.AccountCircle
        }
        Image(
            painter = rememberVectorPainter(icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(LocalTheme.current.onColorPrimaryMain)
        )

        Spacer(modifier = Modifier.width(24.dp))

        Text(
            text = when (action) {
                // The label text comes from resource ids supplied by LocalMykStrings. DELETE uses
                // the delete string and ACCOUNT_CIRCLE uses the view string.
                MykCardAction.DELETE -> stringResource(LocalMykStrings.current.delete)
                MykCardAction.ACCOUNT_CIRCLE -> stringResource(LocalMykStrings.current.view)
            },
            color = LocalTheme.current.onSurfaceMain,
            style = LocalTypography.current.bodyMRegular,
        )
    }
}
