package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.core.DialogProperties
import app.core.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/**
 * Shows the confirm step only. The profile name is formatted into the title, and both callbacks go
 * to PetKaDialog unchanged, so the caller owns deletion and closing.
 */
@Composable
internal fun MainScreenConfirmProfileDeletionDialog(
    name: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {

    PetKaDialog(
        title = stringResource(R.string.main_screen_confirm_profile_deletion_dialog_title, name),
        onDismiss = onDismiss,
        content = stringResource(R.string.main_screen_confirm_profile_deletion_dialog_subtitle),
        onConfirm = onConfirm,
        confirmButtonText = stringResource(R.string.main_screen_confirm_profile_deletion_dialog_confirm),
        dismissButtonText = stringResource(R.string.main_screen_confirm_profile_deletion_dialog_cancel)
    )
}

/**
 * Blocking progress dialog. Back press and outside taps are off and onDismiss does nothing, so it
 * stays until the caller stops composing it.
 */
@Composable
internal fun MainScreenProfileDeletionProgressDialog() {

    PetKaDialog(
        title = stringResource(R.string.main_screen_profile_deletion_progress_dialog_title),
        onDismiss = {},
        titleTextAlign = TextAlign.Center,
        dialogLambda = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
        testTag = "ViewProfile_profileDeletionProgressDialog"
    )
}
