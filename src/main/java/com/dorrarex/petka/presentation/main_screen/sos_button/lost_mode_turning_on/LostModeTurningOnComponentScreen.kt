/*
 * Wires the lost-mode turning-on layout to two retained view models: one turns lost mode on, the
 * other holds the owner's contacts form. Render collects their state flows, works out whether the
 * turn-on button is enabled, and passes everything to LostModeTurningOnScreen. Two saveable flags
 * decide whether the retry dialog or the nearby-pet dialog is drawn on top. Each flag is passed,
 * with its collected event, to ErrorEventEffect or ClosePetEventEffect. User actions are passed on
 * as action objects that receive this screen, or the flag they clear.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core.LostModeTurningOnComponentScreenParams
import app.core.LostModeTurningOnError
import app.core.LostModeTurningOnViewModelFactory
import app.core.NavigatorContextDelegate
import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.ErrorDialog
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditFormContent
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Turning lost mode on for the pet of [params]. When the owner has no contacts yet, the contacts
 * form is shown first: the turn-on button saves it, and once saved lost mode is turned on.
 */
internal class LostModeTurningOnComponentScreen(
    viewModelFactory: LostModeTurningOnViewModelFactory,
    ownerContactInfoCreateOrEditViewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
    context: NavigatorContextDelegate,
    params: LostModeTurningOnComponentScreenParams,
) : BaseScreen(context) {

    /**
     * The screen's params reach the view model only through this provider.
     */
    val viewModel: LostModeTurningOnViewModel = retain(LostModeTurningOnViewModelProvider(viewModelFactory, params))

    /**
     * The as cast is checked only at run time: if the provider yields another type, building the
     * screen fails with ClassCastException.
     */
    val ownerInfoViewModel = retain(OwnerInfoViewModelProvider(ownerContactInfoCreateOrEditViewModelFactory)) as OwnerContactInfoCreateOrEditViewModelImpl

    @Composable
    override fun Render(modifier: Modifier) {
        // Takes part only in the enabled check: while it is true the button is disabled, whatever
        // the form says.
        val isTurningOn by viewModel.isTurningOn.collectAsState()
        // Kept as a State object rather than delegated, so the same object can be handed to
        // OnTurnOnClick and read at click time.
        val shouldShowOwnerInfoForm = viewModel.isOwnerContactMissing.collectAsState()
        // Validity counts only while the form is shown. With isOwnerContactMissing false, the
        // button ignores it.
        val isFormValid by ownerInfoViewModel.isFormValid.collectAsState()
        // Its error field picks the dialog texts below, and the whole State object goes to
        // ErrorEventEffect.
        val errorEvent = viewModel.turnOnState.collectAsState()
        // rememberSaveable keeps the flag across configuration changes, so an open error dialog
        // comes back after rotation.
        val shouldShowErrorDialog = rememberSaveable(init = ShouldShowErrorDialogState)
        // Render itself never sets this flag to true; only this effect and the dialog actions
        // receive it.
        ErrorEventEffect(errorEvent, shouldShowErrorDialog)
        // The pet's tag heard nearby: the dialog offers the hot-and-cold search before lost mode is turned on.
        val closePetEvent = viewModel.shouldShowDialogAboutClosePetEvent.collectAsState()
        // Saved like the error flag, so the nearby-pet prompt also survives recreation.
        val shouldShowDialogAboutClosePet = rememberSaveable(init = ShouldShowDialogAboutClosePetState)
        ClosePetEventEffect(closePetEvent, shouldShowDialogAboutClosePet)

        // Enabled rule traced: not turning on, form shown and invalid gives false. With a valid
        // form, or no form shown, it gives true. Turning on always gives false.
        LostModeTurningOnScreen(
            onBackButtonClicked = OnBackAction(this),
            isTurnOnButtonEnabled = !isTurningOn && (!shouldShowOwnerInfoForm.value || isFormValid),
            onTurnOnButtonClicked = OnTurnOnClick(this, shouldShowOwnerInfoForm),
            shouldShowOwnerInfoForm = shouldShowOwnerInfoForm.value,
            ownerInfoForm = {
                // Once the contacts are saved, the missing-contact flag is cleared and lost mode
                // is turned on.
                OwnerContactInfoCreateOrEditFormContent(ownerInfoViewModel, OwnerInfoDismissAction(this), it)
            },
            modifier = modifier,
        )

        // The dismiss and retry actions get the same flag object, so either one can hide the
        // dialog.
        if (shouldShowErrorDialog.value) {
            // Any error value other than NoInternet falls back to the something-went-wrong texts.
            val noInternet = errorEvent.value.error == LostModeTurningOnError.NoInternet
            // Both error cases share the try-again label and the platform cancel label.
            ErrorDialog(
                errorTitle = stringResource(if (noInternet) R.string.error_dialog_no_internet_title else R.string.error_dialog_something_wrong_title),
                errorSubtitle = stringResource(if (noInternet) R.string.error_dialog_no_internet_subtitle else R.string.error_dialog_something_wrong_subtitle),
                retryButtonText = stringResource(R.string.error_dialog_try_again),
                cancelButtonText = stringResource(android.R.string.cancel),
                onErrorCancel = ErrorDialogDismissAction(shouldShowErrorDialog),
                onErrorTryAgain = ErrorDialogRetryAction(this, shouldShowErrorDialog),
            )
        }

        // ErrorDialog is reused here for a prompt, not an error: its retry slot carries the
        // search-tag label and the confirm action.
        if (shouldShowDialogAboutClosePet.value) {
            ErrorDialog(
                errorTitle = stringResource(R.string.lost_mode_turning_on_pet_nearby_title),
                errorSubtitle = stringResource(R.string.lost_mode_turning_on_pet_nearby_subtitle),
                retryButtonText = stringResource(R.string.main_screen_search_tag_button_text),
                cancelButtonText = stringResource(android.R.string.cancel),
                onErrorCancel = ClosePetDialogDismissAction(shouldShowDialogAboutClosePet),
                onErrorTryAgain = ClosePetDialogConfirmAction(this, shouldShowDialogAboutClosePet),
            )
        }
    }
}
