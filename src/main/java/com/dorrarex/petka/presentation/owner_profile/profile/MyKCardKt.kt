/*
 * Draws the account card, the account's bottom sheet and the delete-confirmation dialog as
 * composables that take their text and callbacks from the caller. The card shows a caption, the
 * email and a kebab button. The sheet lists a sign-out row and the delete entry. The dialog asks
 * before onDeleteAccount runs. The only state held here is the sheet's state and a
 * composition-bound coroutine scope; whether each part is shown is decided by the caller.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.components.image_buttons.PetKaIconButton
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

// The account card and its sheet (their compiled singletons are MyKCardLambda1..4 in pending/).

/** The account card: the signed-in email and the kebab that opens the account's sheet. */
@Composable
internal fun MyKCard(email: String, onKebabMenuClick: () -> Unit, modifier: Modifier = Modifier) {
    // Centres the text column and the kebab button vertically in one full-width row.
    Row(modifier = modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the column all the width the button leaves, so a long email wraps
        // inside it rather than pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            // The caption comes from a resource, and only the email line changes per account.
            Text(stringResource(R.string.myk_card_title), color = UiKitTheme.colors.textSecondary, style = UiKitTheme.typography.captionRegular)
            Text(email, color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.bodyLSemiBold)
        }
        // Read here because stringResource is composable and cannot be called inside the semantics
        // lambda below.
        val menuLabel = stringResource(R.string.myk_card_menu_description)
        // The fixed test tag lets tests find the kebab, and menuLabel names it for screen readers.
        PetKaIconButton(onKebabMenuClick, R.drawable.icv_kebab_menu_vertical, Modifier.testTag("MyKCard_kebabMenu").semantics { contentDescription = menuLabel })
    }
}

/** The account card's sheet: sign out and delete the account. */
@Composable
internal fun MyKBottomSheet(onDismissRequest: () -> Unit, onLogoutClicked: () -> Unit, onRemoveAccountClicked: () -> Unit) {
    // Shared by the dialog and the dismiss action, so both act on the same sheet.
    val sheetState = rememberPetKaBottomSheetState()
    // The scope comes from rememberCoroutineScope, so it is cancelled when the sheet leaves the
    // composition. Dismissal goes through this action rather than straight to onDismissRequest.
    val dismiss = MyKBottomSheetDismissAction(onDismissRequest, rememberCoroutineScope(), sheetState)
    // Dismissal requests from the sheet reach the caller only through the dismiss action.
    PetKaBottomSheetDialog(onDismissRequest = dismiss, sheetState = sheetState) {
        // The logout row calls onLogoutClicked directly and does not close the sheet; closing it
        // is left to the caller.
        MyKBottomSheetItem(R.drawable.icv_arrow_back, stringResource(R.string.myk_card_operation_logout), onLogoutClicked)
        // DeleteOperationContent receives only onRemoveAccountClicked and builds the delete entry
        // itself.
        DeleteOperationContent(onRemoveAccountClicked)
    }
}

/**
 * One full-width row of the sheet: a 24 dp icon and a label 12 dp apart. clickable comes before
 * padding, so the padded area takes the tap too.
 */
@Composable
internal fun MyKBottomSheetItem(@DrawableRes icon: Int, text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so screen readers read only the label.
        Icon(painterResource(icon), null, Modifier.size(24.dp), tint = UiKitTheme.colors.iconPrimary)
        Text(text, color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.bodyLRegular)
    }
}

/** Deleting the account happens on the account's web page: this asks before opening it. */
@Composable
internal fun MyKDeleteAccountDialog(onDeleteAccount: () -> Unit, onDismiss: () -> Unit) {
    // Only onDismiss and onPrimaryClick are passed, and the primary button runs onDeleteAccount.
    // The cancel text gets no callback of its own here.
    PetKaDialog(
        title = stringResource(R.string.myk_delete_account_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.myk_delete_account_dialog_subtitle),
        onPrimaryClick = onDeleteAccount,
        primaryText = stringResource(R.string.myk_delete_account_dialog_delete),
        secondaryText = stringResource(R.string.myk_delete_account_dialog_cancel),
        image = { Image(painter = painterResource(R.drawable.img_delete_myk_account)) },
    )
}
