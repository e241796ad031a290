package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.core.DialogProperties
import app.core.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.components.getFormattedResourceText

/**
 * Asks the user to confirm unlinking. The pet name is formatted into the subtitle, and the caller
 * decides what confirm and dismiss do.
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
        description = getFormattedResourceText(
            R.string.main_screen_profile_unlink_ktag_dialog_subtitle,
            name,
        ),
        dismissButtonText = stringResource(R.string.main_screen_profile_unlink_ktag_dialog_cancel),
        onConfirm = onConfirm,
        confirmButtonText = stringResource(R.string.main_screen_profile_unlink_ktag_dialog_confirm),
    )
}

/**
 * Shown while unlinking runs. It has no buttons and ignores dismissal, so the caller must drop it
 * from composition when the work ends.
 */
@Composable
fun MainScreenKTagDisconnectionProgressDialog() {
    PetKaDialog(
        title = stringResource(R.string.main_screen_profile_unlink_ktag_progress_dialog_title),
        onDismiss = {},
        titleTextAlign = TextAlign.Center,
        description = stringResource(R.string.main_screen_profile_unlink_ktag_progress_dialog_subtitle),
        descriptionTextAlign = TextAlign.Center,
        progressSpec = { CircularProgressIndicator() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
        arbitraryTestTag = "ViewProfile_tagDisconnectionProgressDialog",
    )
}
