/*
 * Wraps TagConnectingErrorScreen as a BaseScreen so a navigator can show it, taking the error type
 * from params and forwarding the user's actions to callbacks supplied by the caller.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.TagConnectingErrorComponentScreenParams
import app.core.TagConnectingErrorType
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * context is only handed to BaseScreen; the navigator used in Render is not declared here and
 * comes from that base class.
 */
class TagConnectingErrorComponentScreen(
    private val onTryAgain: (TagConnectingErrorType) -> Unit,
    private val onSkip: () -> Unit,
    private val onBackClick: () -> Unit,
    context: NavigatorContextDelegate,
    private val params: TagConnectingErrorComponentScreenParams
) : BaseScreen(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // Back and retry run their own callback before navigator.close(). Skip passes onSkip straight
        // through and never calls navigator.close().
        TagConnectingErrorScreen(
            errorType = params.errorType,
            onBackClick = {
                onBackClick()
                navigator.close()
            },
            onButtonClick = {
                onTryAgain(params.errorType)
                navigator.close()
            },
            onSkipClick = onSkip
        )
    }
}
