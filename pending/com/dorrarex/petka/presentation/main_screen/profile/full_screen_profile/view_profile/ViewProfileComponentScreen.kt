package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrarex.petka.presentation.components.dialogWindowInsets
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.FullScreenErrorDialog
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile.DeletePetDialog
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile.ProfileDeletionConfirmationDialog
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag.MainScreenKTagDisconnectionDialog
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag.SoundProcessingDialog
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.CreatedPetData
import app.core.NavigatorContextDelegate
import app.core.OpenScreenEvent
import app.core.ProfileSettingsScreenEntry
import app.core.ViewProfileViewModelFactory

class ViewProfileComponentScreen(
    val viewModelFactory: ViewProfileViewModelFactory,
    context: NavigatorContextDelegate,
    params: ProfileSettingsScreenEntry,
) : BaseScreen(context) {
    val viewModel: ViewProfileViewModel = retain {
        viewModelFactory.create(params)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // petState drives the screen body and the breed lookup below. flatMapLatest drops the
        // previous pet's breed collection when the pet changes. The stateIn seed is resolved from
        // the current values, so the first frame already has a breed name.
        val petState by viewModel.petWithSoundData.collectAsState()
        // Breed name of the current pet, re-resolved whenever the pet or the breed names change
        val breedName by flow<CreatedPetData?> { viewModel.petWithSoundData.collect(PetCollector(this)) }
            .flatMapLatest { pet ->
                flow<String?> { viewModel.petsInfoInteractor.breeds.collect(BreedCollector(this, viewModel, pet)) }
            }
            .stateIn(
                viewModel.viewModelScope,
                SharingStarted.Eagerly,
                viewModel.resolveText(
                    viewModel.petWithSoundData.value?.pet,
                    viewModel.petsInfoInteractor.breeds.value,
                ),
            )
            .collectAsState()
        // The dialog flags use rememberSaveable, so an open dialog survives activity recreation.
        var shouldShowErrorDialog by rememberSaveable { mutableStateOf(false) }
        val error by viewModel.error.collectAsState()
        // A non-null event only switches the saved flag on. The dialog is then driven by the flag,
        // not by the event.
        if (error.getContentIfNotHandled() != null) shouldShowErrorDialog = true

        var showKtagDisconnectionConfirmationDialog by rememberSaveable { mutableStateOf(false) }
        val isSoundProcessing by viewModel.isKTagDisconnecting.collectAsState()
        var showProfileDeletionConfirmationDialog by rememberSaveable { mutableStateOf(false) }
        val isDialogOpen by viewModel.isProfileDeleting.collectAsState()

        // Copied into a local val so the null check smart-casts.
        val soundState = petState
        if (soundState != null) {
            val pet = soundState.pet
            ViewProfileScreen(
                pet = pet,
                soundData = soundState.soundData,
                breedName = breedName,
                onBackButtonClick = {
                    viewModel.onBackButtonClick()
                },
                onDropDownMenuItemClicked = { actionType ->
                    when (actionType) {
                        // Menu items only raise confirmation flags. Deletion and unlinking start
                        // from the dialogs' confirm callbacks.
                        DropDownMenuActionsType.DeletePet -> showProfileDeletionConfirmationDialog = true
                        DropDownMenuActionsType.UnlinkKTag -> showKtagDisconnectionConfirmationDialog = true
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
                val (errorType, onConfirmAction) = error.content!!
                // Confirming closes the dialog and repeats the failed operation. CLOSE only hides
                // the dialog.
                val onConfirm: () -> Unit = when (onConfirmAction) {
                    ViewProfileViewModel.OnConfirmAction.DISCONNECT_KTAG -> {
                        {
                            shouldShowErrorDialog = false
                            viewModel.disconnectSound()
                        }
                    }
                    ViewProfileViewModel.OnConfirmAction.DELETE_PROFILE -> {
                        {
                            shouldShowErrorDialog = false
                            viewModel.deletePet()
                        }
                    }
                    ViewProfileViewModel.OnConfirmAction.CLOSE -> {
                        { shouldShowErrorDialog = false }
                    }
                }
                FullScreenErrorDialog(
                    errorType = errorType,
                    onConfirm = onConfirm,
                    modifier = Modifier.dialogWindowInsets()
                        .testTag("ViewProfile_fullScreenProfileErrorDialog"),
                    onCancel = { shouldShowErrorDialog = false }
                )
            } else if (showProfileDeletionConfirmationDialog) {
                ProfileDeletionConfirmationDialog(
                    petName = pet.name,
                    onDismissRequest = { showProfileDeletionConfirmationDialog = false },
                    onConfirm = {
                        showProfileDeletionConfirmationDialog = false
                        viewModel.deletePet()
                    },
                )
            } else if (isDialogOpen) {
                // This shows while the view model reports a deletion in progress, once its
                // confirmation is closed.
                DeletePetDialog()
            } else if (showKtagDisconnectionConfirmationDialog) {
                MainScreenKTagDisconnectionDialog(
                    petName = pet.name,
                    onConfirm = {
                        showKtagDisconnectionConfirmationDialog = false
                        viewModel.disconnectSound()
                    },
                    onDismissRequest = { showKtagDisconnectionConfirmationDialog = false }
                )
            } else if (isSoundProcessing) {
                // This shows while the view model reports the KTag disconnect in progress.
                SoundProcessingDialog()
            }
        } else {
            // With no pet, this screen requests the profile root instead. getOrThrow rethrows if
            // the channel refuses the event.
            viewModel.navigationChannel.trySend(OpenScreenEvent(ProfileRootComponentScreenParams)).getOrThrow()
        }
    }
}
