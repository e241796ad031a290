/*
 * Hosts tag connecting as a navigation screen. It keeps a TagConnectingViewModel obtained through
 * retain and renders TagConnectingScreen from the view model's state flow. It can show a dialog
 * through a child navigation slot. At construction it registers a factory so the navigator can
 * build the error dialog with try-again, skip and back handlers that each receive this screen,
 * then launches a state observer. Render draws the main screen first and then the slot's current
 * child, if any.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.TagConnectingErrorComponentScreen
import app.core.NavigatorContextDelegate
import app.core.ScreenComponent.Companion.launch
import app.core.ScreenFactory3
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingErrorComponentScreenParams
import app.core.ScreenTransitionKey as TagConnectingDialogHost
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen
import javax.inject.Provider

/**
 * Hosts tag connection. onCompleted runs once the state turns Completed. onSkip is reached only
 * through the error dialog's skip action.
 */
class TagConnectingComponentScreen(
    viewModelFactory: Provider<TagConnectingViewModel>,
    internal val onCompleted: () -> Unit,
    internal val onSkip: () -> Unit,
    context: NavigatorContextDelegate,
    params: TagConnectingComponentScreenParams,
) : BaseScreen(context) {
    internal val viewModel: TagConnectingViewModel =
        retain { viewModelFactory.get() }

    init {
        // Builds the error dialog screen for TagConnectingErrorComponentScreenParams
        navigator.registerScreenFactory(TagConnectingErrorComponentScreenParams::class, ScreenFactory3 { contextValue, paramsValue, _ ->
            val tryAgainAction = ErrorActionHandler(this)
            val skipAction = DismissHandler(this)
            val backAction = ResetStateAction(this)
            TagConnectingErrorComponentScreen(
                tryAgainAction,
                skipAction,
                backAction,
                contextValue,
                paramsValue as TagConnectingErrorComponentScreenParams,
            )
        })

        // Finishes once the tag has been connected
        launch { ObserveStateAction(this@TagConnectingComponentScreen)(this) }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this slot is created
     * after the factory is registered and the observer launched. It uses DialogSlotProvider under
     * the key aliased as TagConnectingDialogHost.
     */
    private val dialogSlot =
        childNavigationSlot(TagConnectingDialogHost, DialogSlotProvider)

    @Composable
    override fun Render(modifier: Modifier) {
        // collectAsState recomposes on each new state, and the current value is read once per
        // composition.
        val status = viewModel.state.collectAsState().value

        TagConnectingScreen(
            modifier = modifier.testTag("TagConnectionScreen"),
            tagConnectingStatus = status,
            searchAndConnectTag = RetrySearchAction(this),
            onKtagPurchaseClicked = BuyKtagAction(this),
        )

        // region dialogSlot
        val slotModel by dialogSlot.subscribeAsState()
        val childComponent = slotModel.child
        // The dialog child renders after the main screen so it draws above it, and a null child
        // renders nothing.
        childComponent?.instance?.Render(Modifier)
        // endregion dialogSlot
    }
}
