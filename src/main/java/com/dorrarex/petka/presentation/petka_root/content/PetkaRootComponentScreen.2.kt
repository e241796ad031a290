package com.dorrarex.petka.presentation.petka_root.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.ktag_calling.KtagCallingComponentImpl
import com.dorrarex.petka.presentation.ktag_calling.KtagCallingContent
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.core.AgreementsViewModel
import app.core.AppPreferences
import app.core.AuthComponentProvider
import app.core.DismissAction
import app.core.MessageId
import app.core.ShowEvent
import app.core.SnackbarEvent
import app.core.SnackbarEvents
import app.core.KtagCallingComponentFactory
import app.core.LocationInfoInteractor
import app.core.NavigatorContextDelegate
import app.core.PetkaRootHost
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompletedFlow
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

class PetkaRootComponentScreen(
    viewModelProvider: Provider<AgreementsViewModel>,
    private val prefs: AppPreferences,
    private val locationInfoInteractor: LocationInfoInteractor,
    private val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
    ktagCallingComponentFactory: KtagCallingComponentFactory,
    context: NavigatorContextDelegate
) : BaseScreen(context) {
    @Suppress("detekt:MaxLineLength")
    private val viewModel: AgreementsViewModel = retain { viewModelProvider.get() }
    /**
     * Declared after viewModel because property initializers run in order, and the initial-screen
     * lambda reads viewModel. The main host needs both registration and the first-run flow
     * finished (and, when the required agreements changed since they were accepted, the
     * changed-agreements host comes first); if either is missing, the first-run flow opens.
     */
    val childSlot = childNavigationSlot(PetkaRootHost, {
        if (mykConnectionInteractorProvider.get().isRegistrationCompleted() && prefs.isFrwCompleted) {
            if (viewModel.agreementsInteractor.areRequiredAgreementsChanged()) AgreementsUpdatedHostComponentScreenParams
            else MainHostComponentScreenParams
        } else {
            FrwRootComponentScreenParams
        }
    })

    /**
     * The two observers run in separate coroutines, so a long-running one does not hold up the
     * other. The provider is only called once its coroutine body starts.
     */
    init {
        lifecycleScope.launch {
            // Observing runs only while RESUMED. It is cancelled on leaving that state and started
            // again on return, with this scope passed as its owner.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                locationInfoInteractor.startTagsGeoObserving(this)
            }
        }
        // A registration that is gone (signed out, account deleted) sends the user back to the
        // first-run root. Collection restarts on every resume, which resets distinctUntilChanged.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mykConnectionInteractorProvider.get().isRegistrationCompletedFlow()
                    .distinctUntilChanged()
                    .filter { !it }
                    .collectLatest {
                        navigator.open(FrwRootComponentScreenParams)
                    }
            }
        }
    }

    // The child context is created first, then the component is assembled from the factory's providers
    private val ktagCalling = childContext("ktag_calling", null).let { ktagCallingContext ->
        val providers = ktagCallingComponentFactory.providers
        // Each provider is read once here, so the component keeps the instances it got at
        // construction.
        KtagCallingComponentImpl(
            providers.collectorScopeProvider.get(),
            providers.analyticsProvider.get(),
            ktagCallingContext,
        )
    }

    @Composable
    override fun Render(
        modifier: Modifier,
    ) {
        val child = childSlot.subscribeAsState().value.child

        val systemInsets = WindowInsets.systemBars
        // Only the child sees these insets. The calling content below sits outside the provider.
        CompositionLocalProvider(
            LocalSystemBarsInsets provides systemInsets,
        ) {
            // Nothing is drawn for the slot while it has no child.
            child?.instance?.Render(modifier)
        }

        KtagCallingContent(ktagCalling)

        // The screens' snackbars (SnackbarEvents): one at a time, drawn by their visuals.
        val snackbarHostState = remember { SnackbarHostState() }
        // Runs once while Render stays composed; a newer show event cancels handling of an older one,
        // including a suspended showSnackbar, while dismiss events are handled beside it.
        LaunchedEffect(Unit) {
            var showJob: Job? = null
            SnackbarEvents.events.receiveAsFlow().collect { event ->
                if (event is ShowEvent) {
                    showJob?.cancel()
                    showJob = launch { handleSnackbarEvents(snackbarHostState, event) }
                } else {
                    handleSnackbarEvents(snackbarHostState, event)
                }
            }
        }
        Box(Modifier.fillMaxSize().windowInsetsPadding(systemInsets), contentAlignment = Alignment.BottomCenter) {
            SnackbarHost(snackbarHostState) { snackbarData -> (snackbarData.visuals as? MessageId)?.Render(Modifier) ?: Snackbar(snackbarData) }
        }
    }

    private suspend fun handleSnackbarEvents(
        snackbarHostState: SnackbarHostState,
        event: SnackbarEvent
    ) {
        when (event) {
            is ShowEvent -> {
                snackbarHostState.showSnackbar(event.visuals)
            }

            is DismissAction -> {
                // A dismiss is ignored unless its visuals match the snackbar shown now.
                val currentSnackbarData = snackbarHostState.currentSnackbarData
                if (currentSnackbarData != null && currentSnackbarData.visuals == event.visuals) {
                    currentSnackbarData.dismiss()
                }
            }
        }
    }
}
