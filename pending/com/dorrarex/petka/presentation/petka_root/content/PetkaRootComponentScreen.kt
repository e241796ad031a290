/*
 * Decides which top-level flow the app shows and hosts it inside a themed scaffold that has a
 * snackbar host. A single child slot picks the first-run flow, the updated-agreements host or the
 * main host from registration state, a preference and agreement checks. While the screen is
 * resumed, two coroutines run: one keeps location tag observing going, and the other replaces the
 * stack with the first-run flow whenever registration reports incomplete. Render subscribes to the
 * slot, draws the current child, and routes view model snackbar events into the host.
 */
package com.dorrarex.petka.presentation.petka_root.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.location.LocationInfoInteractorImpl
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompletedFlow
import com.dorrarex.platform.components.uikit.compose.theme.LocalUikitColors
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.core.AgreementsViewModel
import app.core.AppPreferences2
import app.core.AuthComponentProvider
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.DismissAction
import app.core.ShowEvent
import app.core.SnackbarEvent

class PetkaRootComponentScreen(
    private val prefs: AppPreferences2,
    private val locationInfoInteractor: LocationInfoInteractorImpl,
    private val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
    viewModelProvider: Provider<AgreementsViewModel>
) : BaseScreen() {

    private val viewModel: AgreementsViewModel = viewModel { viewModelProvider.get() }

    /**
     * Skipping the first-run flow needs both completed registration and the preference; for
     * example, completed registration with the preference false still yields
     * FrwRootComponentScreenParams.
     */
    private val childSlot = childScreenSlot(
        initialConfiguration = {
            val authComponentProvider = mykConnectionInteractorProvider.get()
            if (authComponentProvider.isRegistrationCompleted() && prefs.isFrwCompleted2()) {
                val agreementsInteractor = viewModel.agreementsInteractor
                // Both agreements are checked before hasChangedAgreements is consulted, so the
                // answer is asked for only after the EULA and the privacy policy have been
                // checked.
                agreementsInteractor.agreementsRepository.checkAgreement(Agreement.EULA_NON_GDPR)
                agreementsInteractor.agreementsRepository.checkAgreement(Agreement.PRIVACY_POLICY)
                if (agreementsInteractor.hasChangedAgreements()) AgreementsUpdatedHostComponentScreenParams
                else MainHostComponentScreenParams
            } else FrwRootComponentScreenParams
        }
    )

    init {
        launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The block's own scope is passed in, so work launched in it is cancelled each
                // time the screen leaves RESUMED and is started again on the next resume.
                locationInfoInteractor.startTagsGeoObserving(this)
            }
        }
        // Collection restarts on every resume, which resets distinctUntilChanged, so a false
        // present at that moment triggers the replace again.
        launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each emitted false sends the user back to the first-run flow
                mykConnectionInteractorProvider.get().isRegistrationCompletedFlow()
                    .distinctUntilChanged()
                    .filter { !it }
                    .collectLatest {
                        // Within one resumed period only a change to false gets here; a sequence
                        // of true, false, true, false causes two replaces.
                        stackNavigator.replace(FrwRootComponentScreenParams)
                    }
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // remember keeps one host across recompositions, so the effect and the SnackbarHost work
        // on the same state.
        val snackbarHostState = remember { SnackbarHostState() }
        // Runs once while Render stays composed; a newer show event cancels handling of an older one,
        // including a suspended showSnackbar, while dismiss events are handled beside it.
        LaunchedEffect(Unit) {
            // Tracks only the most recent show handling, so that a later ShowEvent can cancel it.
            var showJob: Job? = null
            viewModel.snackbarEvents.collect { event ->
                if (event is ShowEvent) {
                    showJob?.cancel()
                    // Launched separately because showSnackbar suspends until the snackbar is
                    // dismissed or times out, and inline handling would block the collector.
                    showJob = launch { handleSnackbarEvents(snackbarHostState, event) }
                } else {
                    // Dismiss handling never suspends, so it runs inline.
                    handleSnackbarEvents(snackbarHostState, event)
                }
            }
        }
        // Reading the slot as state recomposes this screen when the child changes; child is null
        // while the slot holds nothing.
        val child = childSlot.subscribeAsState().value.child
        val insets = WindowInsets.safeDrawing
        MaterialTheme {
            // The Scaffold's content padding is ignored; the Box below applies the safe drawing
            // insets instead.
            Scaffold(
                snackbarHost = {
                    SnackbarHost(
                        hostState = snackbarHostState,
                        snackbar = { snackbarData -> Snackbar(snackbarData) }
                    )
                }
            ) { _ ->
                Box(
                    modifier = modifier
                        .windowInsetsPadding(insets)
                        .background(LocalUikitColors.current.background)
                ) {
                    // The child gets a fresh Modifier, so the outer modifier, the insets and the
                    // background apply only to the Box.
                    child?.instance?.Render(Modifier)
                }
            }
        }
    }

    /**
     * For ShowEvent this suspends for as long as the snackbar is shown; for DismissAction it
     * returns at once.
     */
    private suspend fun handleSnackbarEvents(
        snackbarHostState: SnackbarHostState,
        event: SnackbarEvent
    ) {
        when (event) {
            is ShowEvent -> {
                event.visuals::class.toString()
                snackbarHostState.showSnackbar(event.visuals)
            }

            is DismissAction -> {
                // Если текущий открытый снекбар -- тот, на котором вызвали dismiss, - скрываем его
                val currentSnackbarData = snackbarHostState.currentSnackbarData
                // With nothing shown, this does nothing; otherwise the visuals are matched by
                // equality, so a dismiss meant for another snackbar leaves the current one open.
                if (currentSnackbarData != null && currentSnackbarData.visuals == event.visuals) {
                    // Dismissing makes the suspended showSnackbar call in the show job return.
                    currentSnackbarData.dismiss()
                    event.visuals::class.toString()
                }
            }
        }
    }
}
