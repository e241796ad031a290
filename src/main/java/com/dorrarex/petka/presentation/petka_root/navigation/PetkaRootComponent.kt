/*
 * Hosts the root screen: it builds the view model, forwards each MainAction from the intent
 * channel to it, and renders a host driven by the view model's navigation queue.
 */
package com.dorrarex.petka.presentation.petka_root.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComposableScreen
import app.core.MainAction
import app.core.PermissionsInteractor
import app.core.ScreenComponent
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.host.createHost
import javax.inject.Provider

internal class PetkaRootComponent(
    permissionsInteractor: PermissionsInteractor,
    viewModelProvider: Provider<PetkaRootViewModel>,
    context: ComponentContext,
    intentChannel: Channel<MainAction>,
) : ScreenComponent(context), ComposableScreen {
    /**
     * Declared before init so the view model exists when init forwards intents.
     */
    private val viewModel = retain { viewModelProvider.get() }

    init {
        permissionsInteractor.startObservingPermissionsStateForAnalytics()

        // Handles an intent already queued, during construction; an empty channel gives null and
        // nothing happens.
        intentChannel.tryReceive().getOrNull()?.apply(viewModel::onIntent)

        lifecycleScope.launch {
            intentChannel.consumeEach(viewModel::onIntent)
        }
    }

    /**
     * Initialised after init, in declaration order, from the queue the view model writes screens
     * into.
     */
    private val host = createHost(viewModel.navigation)

    @Composable
    override fun Render(modifier: Modifier) {
        host.Render(modifier.fillMaxSize())
    }
}
