/*
 * Two Compose dialogs for unlinking a tag, both drawn with PetKaDialog.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/**
 * The confirm/cancel dialog inserts the pet name into the subtitle string resource. onConfirm is
 * bound to the primary button and onDismiss to dismissal.
 */
@Composable
fun MainScreenKTagDisconnectionConfirmationDialog(
    name: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_profile_unlink_ktag_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(
            R.string.main_screen_profile_unlink_ktag_dialog_subtitle,
            name,
        ),
        secondaryText = stringResource(R.string.main_screen_profile_unlink_ktag_dialog_cancel),
        onPrimaryClick = onConfirm,
        primaryText = stringResource(R.string.main_screen_profile_unlink_ktag_dialog_confirm),
    )
}

/**
 * Blocking progress dialog with a spinner and no secondary action. The no-op onDismiss and the
 * disabled back-press and outside-click dismissal leave the user no way to close it, so the caller
 * has to remove it from composition once unlinking finishes.
 */
@Composable
fun MainScreenKTagDisconnectionProgressDialog() {
    PetKaDialog(
        title = stringResource(R.string.main_screen_profile_unlink_ktag_progress_dialog_title),
        onDismiss = {},
        onSecondaryClick = null,
        subtitle = stringResource(R.string.main_screen_profile_unlink_ktag_progress_dialog_subtitle),
        image = { CircularProgressIndicator(Modifier.testTag("ViewProfile_tagDisconnectionProgressDialog")) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    )
}
