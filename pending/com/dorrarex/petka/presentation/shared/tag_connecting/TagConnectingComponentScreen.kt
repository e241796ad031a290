package com.dorrarex.petka.presentation.shared.tag_connecting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.TagConnectingErrorComponentScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core.NavigatorContextDelegate
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDialogHost
import app.core.TagConnectingErrorComponentScreenParams
import app.core.TagConnectingViewModelFactory
import app.core.subscribeAsState

/**
 * Hosts tag connection. onCompleted runs on every connectTagEvent emission. onSkip is reached only
 * through the error dialog's skip action.
 */
class TagConnectingComponentScreen(
    viewModelFactory: TagConnectingViewModelFactory,
    private val onCompleted: () -> Unit,
    private val onSkip: () -> Unit,
    context: NavigatorContextDelegate,
    params: TagConnectingComponentScreenParams,
) : ru.drabeno.core.navigation.screen.a(context) {
    private val viewModel: TagConnectingViewModel =
        o { viewModelFactory.create(params) }

    init {
        // Builds the error dialog screen for TagConnectingErrorComponentScreenParams
        c.i().h(TagConnectingErrorComponentScreenParams::class) { contextValue, paramsValue, _ ->
            val tryAgainAction = { viewModel.searchAndConnect() }
            val skipAction = { onSkip() }
            val backAction = { viewModel.dismissError() }
            TagConnectingErrorComponentScreen(
                tryAgainAction,
                skipAction,
                backAction,
                contextValue,
                paramsValue,
            )
        }

        // Finishes once the tag has been connected
        b.launch {
            // Every emitted event calls onCompleted; nothing here stops collecting after the first
            // one.
            viewModel.connectTagEvent.collectLatest {
                onCompleted()
            }
        }
    }

    private val dialogSlot =
        ru.drabeno.core.navigation.host.a.b(this, TagConnectingDialogHost) { null }

    @Composable
    override fun Render(modifier: Modifier) {
        val status = viewModel.tagConnectingStatus.collectAsState().value

        TagConnectingScreen(
            modifier = modifier.testTag("TagConnectionScreen"),
            tagConnectingStatus = status,
            searchAndConnectTag = { viewModel.searchAndConnect() },
            onKtagPurchaseClicked = { viewModel.onKtagPurchaseClicked() },
        )

        // region dialogSlot
        val slotModel by dialogSlot.subscribeAsState()
        // When child is null, only the main screen is rendered.
        val childComponent = slotModel.child
        // The child gets a bare Modifier, so the incoming modifier and test tag apply to the main
        // screen only.
        childComponent?.instance?.Render(Modifier)
        // endregion dialogSlot
    }
}
