package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContext
import app.core.TagConnectingErrorComponentScreenParams
import app.core.TagConnectingErrorType
import ru.drabeno.core.navigation.screen.a

/**
 * Retry receives the same error type that the screen displays.
 */
class TagConnectingErrorComponentScreen(
    private val onTryAgain: (TagConnectingErrorType) -> Unit,
    private val onSkip: () -> Unit,
    private val onBackClick: () -> Unit,
    context: NavigatorContext,
    private val params: TagConnectingErrorComponentScreenParams
) : a(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // Back and retry run their own callback before c.i().a(). Skip passes onSkip straight
        // through and never calls c.i().a().
        TagConnectingErrorScreen(
            errorType = params.errorType,
            onBackClick = {
                onBackClick()
                c.i().a()
            },
            onButtonClick = {
                onTryAgain(params.errorType)
                c.i().a()
            },
            onSkipClick = onSkip
        )
    }
}
