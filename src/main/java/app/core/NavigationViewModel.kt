package app.core

import kotlinx.coroutines.channels.Channel
import ru.drabeno.core.navigation.ScreenIntent

abstract class NavigationViewModel : ViewModelBase() {

    val eventChannel = Channel<DialogAction>(Channel.BUFFERED)

    init {
        // Construction fails unless BaseScreen.retain is running, so instances must come from
        // Screen.viewModel.
        if (!RetainState.isRetaining) {
            error(
                "Wrong NavigationViewModel usage." +
                    " This type of view models can be constructed only via Screen.viewModel function"
            )
        }
    }

    fun sendNavigation(screenParams: ScreenParams2, callback: ScreenIntent?) {
        // A failed send (closed channel) throws instead of being discarded.
        eventChannel.trySend(OpenScreen(screenParams, callback)).getOrThrow()
    }

    /**
     * Close and back both default to goBack, and either can be overridden on its own.
     */
    open fun onClose() {
        goBack()
    }

    open fun onBack() {
        goBack()
    }

    fun goBack() {
        eventChannel.trySend(CloseSelfAction.Instance).getOrThrow()
    }

}
