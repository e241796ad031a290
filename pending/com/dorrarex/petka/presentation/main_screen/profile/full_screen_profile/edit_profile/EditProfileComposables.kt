/*
 * Builds the Compose UI for editing a pet profile: a confirmation dialog for closing with unsaved
 * changes, a snackbar reporting that changes were saved, and the edit screen itself. The screen
 * passes the view model to the shared pet form content and fills that form's title, footer, close
 * and save slots. It reads the view model's state and form-validity flows as Compose state, so the
 * save button is enabled or disabled as those values change.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.main_screen.profile.prohibitBottomSheetDismissingOnCurrentScreen
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.petCreateOrEditFormContent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.PetCreateOrEditFormViewModel

/**
 * The confirm button saves rather than discards, because it calls onSave. onDismiss and
 * onDismissButtonClick are passed through as separate callbacks, so callers can handle them
 * differently.
 */
@Composable
internal fun CloseWithoutSavingConfirmationDialog(
    onDismiss: () -> Unit,
    onDismissButtonClick: () -> Unit,
    onSave: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_title),
        subtitle = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_subtitle),
        dismissText = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_dismiss),
        onDismiss = onDismiss,
        onDismissButtonClick = onDismissButtonClick,
        confirmText = stringResource(R.string.main_screen_edit_profile_close_warning_dialog_save_changes),
        testTag = "ViewProfile_closeWithoutSavingDialog",
        onConfirmButtonClick = onSave
    )
}

@Composable
internal fun EditProfileChangesSavedSnackbar(
    modifier: Modifier = Modifier
) {
    // The Int overload of RoundedCornerShape takes a percentage, so each corner is rounded by 8%
    // of the snackbar's shorter side, not by 8 dp.
    Snackbar(
        modifier = modifier.testTag("EditProfileSnackbar"),
        shape = RoundedCornerShape(8),
        containerColor = LocalUiKitColors.current.snackbarContainer,
    ) {
        Text(
            text = stringResource(R.string.main_screen_edit_profile_changes_saved_snackbar_message)
        )
    }
}


@Composable
internal fun EditProfileScreen(
    viewModel: PetCreateOrEditFormViewModel,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier
) {
    val viewModelState = viewModel.observeState().collectAsState()
    // Both collected values are read inside the saveButton slot, so the button recomposes when
    // either one changes. It is enabled only while the form is valid and not loading. For example,
    // a valid form that is still loading gives a disabled button, so it cannot be pressed again
    // during a save.
    val isFormValidState = viewModel.observeIsFormValid().collectAsState()

    prohibitBottomSheetDismissingOnCurrentScreen()

    // This screen supplies only the slot content, the padding, the test tag and the content
    // colour; the form content gets the view model directly.
    petCreateOrEditFormContent(
        viewModel = viewModel,
        topBarTitle = {
            Text(
                text = stringResource(R.string.main_screen_edit_profile_title)
            )
        },
        footerText = {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both footer entries are plain text, with no click handler attached here.
                Text(
                    text = stringResource(R.string.main_screen_edit_profile_disconnect_the_tag)
                )
                Text(
                    text = stringResource(R.string.main_screen_edit_profile_delete_profile)
                )
            }
        },
        closeButton = {
            IconButton(
                onClick = onCloseButtonClick
            ) {
                // A null contentDescription leaves the close icon without an accessibility label.
                Icon(
                    painter = painterResource(R.drawable.cross),
                    contentDescription = null
                )
            }
        },
        saveButton = {
            val isFormValid = isFormValidState.value
            val isLoading = viewModelState.value.isLoading
            Button(
                onClick = {
                    viewModel.onSaveButtonClick()
                },
                enabled = isFormValid && !isLoading,
            ) {
                Text(text = stringResource(R.string.common_save))
            }
        },
        modifier = modifier
            .navigationBarPadding()
            .testTag("EditProfileScreen"),
        contentColor = LocalUiKitColors.current.formContent,
    )
}
