package com.dorrarex.petka.presentation.petka_root.content

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.z2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.ktag_calling.KtagCallingComponentImpl
import com.dorrarex.petka.presentation.ktag_calling.KtagCallingContent
import javax.inject.Provider
import kotlinx.coroutines.launch
import app.core.AppPreferences
import app.core.KtagCallingComponentFactory
import app.core.LifecycleLaunchedEffect
import app.core.LocationInfoInteractor
import app.core.Modifier2
import app.core.MykConnectionInteractor
import app.core.NavigatorContextDelegate
import app.core.PetkaRootHost
import app.core.PetkaRootScreenViewModel
import app.core.childContext
import app.core.subscribeAsState

class PetkaRootComponentScreen(
    viewModelProvider: Provider<PetkaRootScreenViewModel>,
    private val prefs: AppPreferences,
    private val locationInfoInteractor: LocationInfoInteractor,
    private val mykConnectionInteractorProvider: Provider<MykConnectionInteractor>,
    ktagCallingComponentFactory: KtagCallingComponentFactory,
    context: NavigatorContextDelegate
) : ru.drabeno.core.navigation.screen.a(context) {
    @Suppress("detekt:MaxLineLength")
    private val viewModel: PetkaRootScreenViewModel = o { viewModelProvider.get() }
    /**
     * Declared after viewModel because property initializers run in order, and the initial-screen
     * lambda reads viewModel.
     */
    val childSlot = ru.drabeno.core.navigation.host.a.b(
        this,
        PetkaRootHost,
        { viewModel.initialScreen() },
        null,
        false,
        28,
    )

    /**
     * The two handlers run in separate coroutines, so a long-running one does not hold up the
     * other. The provider and launch() are only called once each coroutine body starts.
     */
    init {
        b_2.launch {
            viewModel.handleEvents(
                handler = mykConnectionInteractorProvider.get().eventHandler,
            )
        }

        b_2.launch {
            viewModel.handleEvents(
                handler = locationInfoInteractor.launch(),
            )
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
        modifier: Modifier2,
    ) {
        val child = childSlot.subscribeAsState().value.child
        // Remembered so every recomposition passes the same activator to the effect and to bind.
        val rootComposableActivator = remember { z2() }

        LifecycleLaunchedEffect(LocalLifecycleOwner.current.lifecycle, rootComposableActivator) {
            viewModel.bind(rootComposableActivator)
        }

        val systemInsets = WindowInsets.systemBars
        // Only the child sees these insets. The calling content below sits outside the provider.
        CompositionLocalProvider(
            LocalSystemBarsInsets provides systemInsets,
        ) {
            // Nothing is drawn for the slot while it has no child.
            child?.instance?.Render(modifier)
        }

        KtagCallingContent(ktagCalling)
    }
}
