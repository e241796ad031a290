/*
 * Renders the delete-account row of the bottom sheet, passing the trash icon, localized label and
 * click callback straight to MyKBottomSheetItem.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R

@Composable
internal fun DeleteOperationContent(onDeleteAccountClick: () -> Unit) {
    MyKBottomSheetItem(
        R.drawable.icv_trash,
        stringResource(R.string.myk_card_operation_delete_account),
        onDeleteAccountClick
    )
}
