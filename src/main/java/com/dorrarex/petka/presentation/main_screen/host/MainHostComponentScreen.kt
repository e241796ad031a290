/*
 * Hosts the main area of the app as a screen that owns a navigation stack, which starts with
 * MainComponentScreenParams, and a dialog slot, which starts empty. During construction it opens
 * the main screen if an OpenMainScreenIntent is already waiting, then keeps listening for later
 * ones. It also starts the profile-message and agreements observers. Once the MVP_NETWORK_REQUESTS
 * allowance becomes true, it hands off to the view model to watch the app data fetch state. Render
 * draws the stack with fade-and-scale transitions and then draws the current dialog, if there is
 * one, on top.
 */
package com.dorrarex.petka.presentation.main_screen.host

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.domain.agreements.AgreementsAllowance
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import javax.inject.Provider
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.host.childNavigationStack
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.AgreementsInteractor
import app.core.LocalSearchAnalyticsInteractor
import app.core.MainScreen as MainHostStackNavigationHost
import app.core.MainScreenDialogsHost
import app.core.NavigatorContextDelegate
import app.core.ScreenIntents
import app.core.OpenMainScreenIntent
import app.core.UserAttentionInteractor

class MainHostComponentScreen(
    val userAttentionInteractor: UserAttentionInteractor,
    val localSearchAnalyticsInteractor: Provider<LocalSearchAnalyticsInteractor>,
    agreementsInteractor: AgreementsInteractor,
    context: NavigatorContextDelegate,
    intents: ScreenIntents,
    viewModelProvider: Provider<MainHostViewModel>,
) : BaseScreen(context) {
    private val viewModel: MainHostViewModel = retain { viewModelProvider.get() }
    /**
     * The stack is seeded with exactly one entry, so the host has a screen to show from its first
     * frame.
     */
    private val stack = childNavigationStack(MainHostStackNavigationHost) {
        listOf(MainComponentScreenParams)
    }
    /**
     * initialConfiguration returns null, so the slot holds no dialog until one is opened through
     * MainScreenDialogsHost.
     */
    private val dialogSlot = childNavigationSlot(
        host = MainScreenDialogsHost.Instance,
        initialConfiguration = { null },
        handleBackButton = true,
    )

    init {
        // An intent that is already pending opens the main screen right away.
        val initialIntent = intents.tryReceive().getOrNull()
        if (initialIntent != null && initialIntent == OpenMainScreenIntent) {
            navigator.open(MainComponentScreenParams)
        }

        // The loop suspends between intents for as long as lifecycleScope is active. Each later
        // OpenMainScreenIntent opens the main screen again, and every other intent is skipped.
        lifecycleScope.launch {
            for (intent in intents) {
                if (intent == OpenMainScreenIntent) {
                    navigator.open(MainComponentScreenParams)
                }
            }
        }
        lifecycleScope.launch {
            ProfileMessagesObserver(this@MainHostComponentScreen).observe()
        }
        AgreementsObserver(agreementsInteractor, this).observe()
        lifecycleScope.launch {
            // filter drops false values, and first() suspends until the allowance first emits
            // true. This means fetch-state observation never starts before network requests are
            // allowed. observeAppDataFetchState returns Nothing, so this coroutine runs until
            // lifecycleScope ends.
            agreementsInteractor.observeAllowance(AgreementsAllowance.MVP_NETWORK_REQUESTS).filter { it }.first()
            viewModel.observeAppDataFetchState()
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        Children(
            stack = stack,
            modifier = modifier,
            animation = stackAnimation(fade() + scale()),
            content = { childScreen ->
                childScreen.instance.Render(Modifier)
            },
        )
        // The dialog renders after the stack, so it draws over it. A null child means no dialog is
        // shown.
        val renderableDialog = dialogSlot.subscribeAsState().value.child?.instance
        renderableDialog?.Render(Modifier)
    }
}
