/*
 * Draws the photo operations bottom sheet. PhotoOperationsDialog opens a PetKaBottomSheetDialog
 * with the given dismiss callback and sheet state, and fills it with PhotoOperationsSheetContent.
 * That content stacks tappable rows, each built by PhotoOperationsDialogItem. Callbacks pass
 * straight through to the rows, and nothing here holds state or closes the sheet on a tap, so that
 * is left to the callbacks passed in.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The photo's operations in a bottom sheet (in no file of the first commit as a function: written
 * from its restart lambda PhotoOperationsDialogContent; the sheet's body restored from this file).
 */
@Composable
internal fun PhotoOperationsDialog(
    onDismissRequest: () -> Unit,
    onTakePhoto: () -> Unit,
    onPickPhoto: () -> Unit,
    showDeletePhoto: Boolean,
    onDeletePhoto: () -> Unit,
    sheetState: PetKaBottomSheetState,
) {
    PetKaBottomSheetDialog(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        PhotoOperationsSheetContent(onPickPhoto, onTakePhoto, showDeletePhoto, onDeletePhoto)
    }
}

/**
 * Lists pick, then take, then delete in one column; the delete row is composed only while
 * showDeletePhoto is true, so the sheet shows either two or three rows.
 */
@Composable
internal fun PhotoOperationsSheetContent(
    onPickPhoto: () -> Unit,
    onTakePhoto: () -> Unit,
    showDeletePhoto: Boolean,
    onDeletePhoto: () -> Unit
) {
    val columnModifier = Modifier.navigationBarPadding()
    Column(columnModifier) {
        PhotoOperationsDialogItem(
            icon = R.drawable.ic_photo_op_pick,
            title = R.string.photo_operations_pick,
            onClick = onPickPhoto
        )
        PhotoOperationsDialogItem(
            icon = R.drawable.ic_photo_op_take,
            title = R.string.photo_operations_take,
            onClick = onTakePhoto
        )
        if (showDeletePhoto) {
            PhotoOperationsDialogItem(
                icon = R.drawable.icv_trash,
                title = R.string.photo_operations_delete,
                onClick = onDeletePhoto
            )
        }
    }
}

/** One operation of the sheet: its icon and title in a row that runs [onClick] when tapped. */
@Composable
internal fun PhotoOperationsDialogItem(
    icon: Int,
    title: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // fillMaxWidth comes before clickable, so the whole width is the tap target. padding comes
    // after clickable, so the 14dp above and below is tappable too. With a 24dp icon, each row is
    // at least 52dp tall.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icon and title are resource ids, resolved while composing through painterResource
        // and stringResource; the icon is drawn at 24dp whatever the drawable's own size.
        Image(modifier = Modifier.size(24.dp), painter = painterResource(icon))
        Text(text = stringResource(title), style = UiKitTheme.typography.bodyLRegular, color = UiKitTheme.colors.textPrimary)
    }
}
