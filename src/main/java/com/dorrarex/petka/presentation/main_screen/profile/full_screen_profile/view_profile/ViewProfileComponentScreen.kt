package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile.MainScreenProfileDeletionProgressDialog as DeletePetDialog
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile.MainScreenConfirmProfileDeletionDialog as ProfileDeletionConfirmationDialog
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag.MainScreenKTagDisconnectionConfirmationDialog as MainScreenKTagDisconnectionDialog
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag.MainScreenKTagDisconnectionProgressDialog as SoundProcessingDialog
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.NavigatorContextDelegate
import app.core.OpenScreen
import app.core.ProfileSettingsScreenEntry
import app.core.ViewProfileViewModelFactory

class ViewProfileComponentScreen(
    val viewModelFactory: ViewProfileViewModelFactory,
    context: NavigatorContextDelegate,
    params: ProfileSettingsScreenEntry,
) : BaseScreen(context) {
    val viewModel: ViewProfileViewModel = retain {
        viewModelFactory.create(params.pet)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // petState drives the screen body and the breed lookup below. flatMapLatest drops the
        // previous pet's breed collection when the pet changes. The stateIn seed is resolved from
        // the current values, so the first frame already has a breed name.
        val petState by viewModel.petState.collectAsState()
        // Breed name of the current pet, re-resolved whenever the pet or the breed names change
        val breedName by viewModel.breed.collectAsState(null)
        // The dialog flags use rememberSaveable, so an open dialog survives activity recreation.
        var shouldShowErrorDialog by rememberSaveable { mutableStateOf(false) }
        val error by viewModel.errorDialogEvent.collectAsState()
        // A non-null event only switches the saved flag on. The dialog is then driven by the flag,
        // not by the event.
        if (error.error != null) shouldShowErrorDialog = true

        var showKtagDisconnectionConfirmationDialog by rememberSaveable { mutableStateOf(false) }
        val isSoundProcessing by viewModel.isSoundProcessingState.collectAsState()
        var showProfileDeletionConfirmationDialog by rememberSaveable { mutableStateOf(false) }
        val isDialogOpen by viewModel.isDialogOpenState.collectAsState()

        // Copied into a local val so the null check smart-casts.
        val soundState = petState
        if (soundState != null) {
            val pet = soundState.petData
            ViewProfileScreen(
                pet = pet,
                soundData = soundState.soundData,
                breedName = breedName,
                onBackButtonClick = {
                    viewModel.goBack()
                },
                onDropDownMenuItemClicked = { actionType ->
                    when (actionType) {
                        // Menu items only raise confirmation flags. Deletion and unlinking start
                        // from the dialogs' confirm callbacks.
                        ProfileDropDownMenuItem.DELETE_PROFILE -> showProfileDeletionConfirmationDialog = true
                        ProfileDropDownMenuItem.DISCONNECT_THE_TAG -> showKtagDisconnectionConfirmationDialog = true
                        // The edit screen is the pet form's (EditProfileComponentScreenParams).
                        ProfileDropDownMenuItem.EDIT_PROFILE -> Unit
                    }
                },
                modifier = modifier
            )
            // At most one dialog is shown, in this priority: error, delete confirmation, deletion
            // progress, KTag confirmation, sound processing. An error hides any pending
            // confirmation.
            if (shouldShowErrorDialog) {
                // This expects content to still be set while the flag is on; !! throws if it is
                // null.
                val (errorType, onConfirmAction) = error.error!!
                // Confirming closes the dialog and repeats the failed operation. CLOSE only hides
                // the dialog.
                val onConfirm: () -> Unit = when (onConfirmAction) {
                    ViewProfileViewModel.OnConfirmAction.DISCONNECT_KTAG -> {
                        {
                            shouldShowErrorDialog = false
                            viewModel.onDisconnectKtagConfirm()
                        }
                    }
                    ViewProfileViewModel.OnConfirmAction.DELETE_PROFILE -> {
                        {
                            shouldShowErrorDialog = false
                            viewModel.onDeleteProfileConfirm()
                        }
                    }
                    ViewProfileViewModel.OnConfirmAction.CLOSE -> {
                        { shouldShowErrorDialog = false }
                    }
                }
                PetKaDialog(
                    title = errorType.titleContent(),
                    subtitle = errorType.messageContent(),
                    onPrimaryClick = onConfirm,
                    primaryText = errorType.actionContent(),
                    onDismiss = { shouldShowErrorDialog = false },
                )
            } else if (showProfileDeletionConfirmationDialog) {
                ProfileDeletionConfirmationDialog(
                    name = pet.name,
                    onDismiss = { showProfileDeletionConfirmationDialog = false },
                    onConfirm = {
                        showProfileDeletionConfirmationDialog = false
                        viewModel.onDeleteProfileConfirm()
                    },
                )
            } else if (isDialogOpen) {
                // This shows while the view model reports a deletion in progress, once its
                // confirmation is closed.
                DeletePetDialog()
            } else if (showKtagDisconnectionConfirmationDialog) {
                MainScreenKTagDisconnectionDialog(
                    name = pet.name,
                    onConfirm = {
                        showKtagDisconnectionConfirmationDialog = false
                        viewModel.onDisconnectKtagConfirm()
                    },
                    onDismiss = { showKtagDisconnectionConfirmationDialog = false }
                )
            } else if (isSoundProcessing) {
                // This shows while the view model reports the KTag disconnect in progress.
                SoundProcessingDialog()
            }
        } else {
            // With no pet, this screen requests the profile root instead. getOrThrow rethrows if
            // the channel refuses the event.
            viewModel.eventChannel.trySend(OpenScreen(ProfileRootComponentScreenParams, null)).getOrThrow()
        }
    }
}
