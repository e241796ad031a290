/*
 * Hosts the lost-mode turn-off screen in navigation. It builds a LostModeTurningOffViewModel for
 * params.petId, collects its loading and error flows, and forwards the back and turn-off clicks to
 * it. While a request runs, a progress dialog is drawn over the screen. When an error arrives, an
 * error dialog picks its title and text by error kind. Whether the dialog is visible and the hash
 * of the last shown error are kept in saveable state, so both survive recreation.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core.LostModeTurningOffError
import app.core.LostModeTurningOffComponentScreenParams
import app.core.ViewModelFactory2
import app.core.NavigatorContextDelegate
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.ErrorDialog
import com.dorrarex.petka.presentation.components.dialogs.ProcessDialog
import kotlinx.coroutines.flow.asStateFlow
import ru.drabeno.core.navigation.screen.BaseScreen

class LostModeTurningOffComponentScreen(
    viewModelFactory: ViewModelFactory2,
    context: NavigatorContextDelegate,
    params: LostModeTurningOffComponentScreenParams,
) : BaseScreen(context) {

    /**
     * The view model is built once through retain from the factory with the pet id, so
     * recompositions of Render reuse the same instance and its flows.
     */
    val viewModel: LostModeTurningOffViewModel = retain {
        viewModelFactory.create(params.petId)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // asStateFlow gives a read-only view, and collectAsState recomposes Render on each new
        // value, so the progress and error dialogs follow the view model directly.
        val isLoading by viewModel.isLoading.asStateFlow().collectAsState()
        val errorState by viewModel.errorState.asStateFlow().collectAsState()
        // Kept apart from errorState, so the dialog can be closed without changing the view
        // model's error.
        val shouldShowErrorDialog = rememberSaveable { mutableStateOf(false) }
        // Remembers which error state has already been shown, so recreation does not show it again.
        val shownErrorStateHash = rememberSaveable { mutableStateOf<Int?>(null) }
        // Shows the error dialog whenever a new error state arrives.
        LaunchedEffect(errorState) {
            // A state with a null error, such as the reset at the start of turnOffLostMode, clears
            // the saved hash when it is observed, so a later error with the same hash can show
            // again.
            if (errorState.error != null) {
                if (shownErrorStateHash.value != errorState.hashCode()) {
                    shownErrorStateHash.value = errorState.hashCode()
                    shouldShowErrorDialog.value = true
                }
            } else {
                shownErrorStateHash.value = null
            }
        }

        LostModeTurningOffScreen(
            onBackButtonClicked = { viewModel.onClose() },
            onTurnOffButtonClicked = { viewModel.turnOffLostMode() },
            modifier = modifier
        )

        // Composed after the screen, so the progress dialog covers it from the start of
        // turnOffLostMode until the interactor answers.
        if (isLoading) {
            ProcessDialog(
                title = stringResource(R.string.lost_mode_turning_off_progress_text),
            )
        }

        if (shouldShowErrorDialog.value) {
            // The non-null assertion relies on shouldShowErrorDialog becoming true only in the
            // branch where errorState.error is not null. The when has no else and names both error
            // kinds.
            val (title, message) = when (errorState.error!!) {
                LostModeTurningOffError.NoInternet -> {
                    stringResource(R.string.lost_mode_turning_off_error_no_internet_title) to stringResource(R.string.lost_mode_turning_off_error_no_internet_subtitle)
                }

                LostModeTurningOffError.SomethingWrong -> {
                    stringResource(R.string.lost_mode_turning_off_error_something_wrong_title) to stringResource(R.string.lost_mode_turning_off_error_something_wrong_subtitle)
                }
            }

            // Try again only hides the dialog and does not resend the request, so the user presses
            // the turn-off button again. Cancel also hides it and calls viewModel.onClose.
            ErrorDialog(
                errorTitle = title,
                errorSubtitle = message,
                retryButtonText = stringResource(R.string.lost_mode_turning_off_error_try_again),
                cancelButtonText = stringResource(R.string.lost_mode_turning_off_error_close),
                onErrorTryAgain = {
                    shouldShowErrorDialog.value = false
                },
                onErrorCancel = {
                    shouldShowErrorDialog.value = false
                    viewModel.onClose()
                }
            )
        }
    }
}
