package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/**
 * Confirmation shown when closing with unsaved edits (restored from its restart block). onDismiss
 * (closing the dialog itself) is separate from onDismissButtonClick, so the screen can just hide
 * the dialog in one case and leave without saving in the other; confirm saves.
 */
@Composable
internal fun CloseWithoutSavingConfirmationDialog(
    onDismiss: () -> Unit,
    onDismissButtonClick: () -> Unit,
    onSave: () -> Unit,
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_title),
        onDismiss = onDismiss,
        onSecondaryClick = onDismissButtonClick,
        subtitle = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_subtitle),
        onPrimaryClick = onSave,
        primaryText = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_save_changes),
        secondaryText = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_dismiss),
        description = "ViewProfile_closeWithoutSavingDialog",
    )
}
