/*
 * Builds both profile-deletion dialogs on PetKaDialog. One asks the user to confirm deleting the
 * named profile. The other shows a spinner and cannot be dismissed by the user.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/**
 * The name fills the title's format argument and the primary button calls onConfirm. The cancel
 * label is shown without any onSecondaryClick being passed, so what that button does is left to
 * PetKaDialog's defaults.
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
        subtitle = stringResource(R.string.main_screen_confirm_profile_deletion_dialog_subtitle),
        onPrimaryClick = onConfirm,
        primaryText = stringResource(R.string.main_screen_confirm_profile_deletion_dialog_confirm),
        secondaryText = stringResource(R.string.main_screen_confirm_profile_deletion_dialog_cancel)
    )
}

@Composable
internal fun MainScreenProfileDeletionProgressDialog() {

    // Back presses and outside taps are disabled and onDismiss is empty, so the dialog stays open
    // until the caller stops composing it. The spinner carries a test tag for UI lookups.
    PetKaDialog(
        title = stringResource(R.string.main_screen_profile_deletion_progress_dialog_title),
        onDismiss = {},
        onSecondaryClick = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
        image = { CircularProgressIndicator(Modifier.testTag("ViewProfile_profileDeletionProgressDialog")) },
    )
}
