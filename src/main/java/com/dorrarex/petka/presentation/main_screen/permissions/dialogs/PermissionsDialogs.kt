/*
 * Seven composables, each filling PetKaDialog with one case's title, subtitle and confirm and
 * cancel labels, all taken from string resources. Every one passes the caller's onTurnOn as the
 * primary click and onDismiss as the dismiss callback, and none of them keeps any state. The owner
 * variants read main_screen strings, while the volunteer variants read public_profile_for_lost_pet
 * strings.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/**
 * Shown when required settings are off. It is the only dialog here that is not tied to one
 * feature, so it fits any action that needs more than one service.
 */
@Composable
internal fun NecessarySettingsMissingDialogContent(
    onTurnOn: () -> Unit,
    onDismiss: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_necessary_settings_are_missing_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.main_screen_necessary_settings_are_missing_dialog_sub_title),
        onPrimaryClick = onTurnOn,
        primaryText = stringResource(R.string.main_screen_necessary_settings_are_missing_dialog_confirm),
        secondaryText = stringResource(R.string.main_screen_necessary_settings_are_missing_dialog_cancel)
    )
}

/**
 * Owner-side dialog for when hnc cannot run because the Bluetooth service is unavailable. The
 * volunteer screen uses NoBluetoothServiceDialogContentForHncForVolunteer instead.
 */
@Composable
internal fun NoBluetoothServiceDialogContentForHncForOwner(
    onTurnOn: () -> Unit,
    onDismiss: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_cannot_run_hnc_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.main_screen_cannot_run_hnc_dialog_sub_title),
        onPrimaryClick = onTurnOn,
        primaryText = stringResource(R.string.main_screen_cannot_run_hnc_dialog_confirm),
        secondaryText = stringResource(R.string.main_screen_cannot_run_hnc_dialog_cancel)
    )
}

/**
 * Owner-side dialog for when the user's location cannot be shown, with onTurnOn expected to lead
 * to enabling location.
 */
@Composable
internal fun NoLocationServiceDialogContentForOwner(
    onTurnOn: () -> Unit,
    onDismiss: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_cannot_show_user_location_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.main_screen_cannot_show_user_location_dialog_sub_title),
        onPrimaryClick = onTurnOn,
        primaryText = stringResource(R.string.main_screen_cannot_show_user_location_dialog_confirm),
        secondaryText = stringResource(R.string.main_screen_cannot_show_user_location_dialog_cancel)
    )
}

/**
 * Dialog for when a sound cannot be played without Bluetooth. It is kept apart from the stopping
 * case so each action shows its own text.
 */
@Composable
internal fun NoBluetoothServiceDialogContentForPlayingSound(
    onTurnOn: () -> Unit,
    onDismiss: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_cannot_play_sound_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.main_screen_cannot_play_sound_dialog_sub_title),
        onPrimaryClick = onTurnOn,
        primaryText = stringResource(R.string.main_screen_cannot_play_sound_dialog_confirm),
        secondaryText = stringResource(R.string.main_screen_cannot_play_sound_dialog_cancel)
    )
}

/**
 * Counterpart of the playing-sound dialog, used when a running sound cannot be stopped.
 */
@Composable
internal fun NoBluetoothServiceDialogContentForStoppingSound(
    onTurnOn: () -> Unit,
    onDismiss: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_cannot_stop_sound_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.main_screen_cannot_stop_sound_dialog_sub_title),
        onPrimaryClick = onTurnOn,
        primaryText = stringResource(R.string.main_screen_cannot_stop_sound_dialog_confirm),
        secondaryText = stringResource(R.string.main_screen_cannot_stop_sound_dialog_cancel)
    )
}

/**
 * Same layout as the owner hnc dialog, but with text from the lost pet public profile, which is
 * where volunteers see it.
 */
@Composable
internal fun NoBluetoothServiceDialogContentForHncForVolunteer(
    onTurnOn: () -> Unit,
    onDismiss: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.public_profile_for_lost_pet_cannot_run_hnc_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.public_profile_for_lost_pet_cannot_run_hnc_dialog_sub_title),
        onPrimaryClick = onTurnOn,
        primaryText = stringResource(R.string.public_profile_for_lost_pet_cannot_run_hnc_dialog_confirm),
        secondaryText = stringResource(R.string.public_profile_for_lost_pet_cannot_run_hnc_dialog_cancel)
    )
}

/**
 * Volunteer counterpart of NoLocationServiceDialogContentForOwner, with wording from the lost pet
 * public profile strings.
 */
@Composable
internal fun NoLocationServiceDialogContentForVolunteer(
    onTurnOn: () -> Unit,
    onDismiss: () -> Unit
) {
    PetKaDialog(
        title = stringResource(R.string.public_profile_for_lost_pet_cannot_show_user_location_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.public_profile_for_lost_pet_cannot_show_user_location_dialog_sub_title),
        onPrimaryClick = onTurnOn,
        primaryText = stringResource(R.string.public_profile_for_lost_pet_cannot_show_user_location_dialog_confirm),
        secondaryText = stringResource(R.string.public_profile_for_lost_pet_cannot_show_user_location_dialog_cancel)
    )
}
