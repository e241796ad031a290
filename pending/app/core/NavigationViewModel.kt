package app.core

abstract class NavigationViewModel : ViewModelBase() {

    val eventChannel = CoroutineLauncher.createChannel(-2, null, 6)

    init {
        // Construction fails unless ComponentFactory2 allows it, so instances must come from
        // Screen.viewModel.
        if (!ComponentFactory2.viewModelCreationAllowed) {
            error(
                "Wrong NavigationViewModel usage." +
                    " This type of view models can be constructed only via Screen.viewModel function"
            )
        }
    }

    fun sendNavigation(screenParams: ScreenParams2, callback: ScreenCallback?) {
        // The send result goes to SendResultChecker.check instead of being discarded.
        SendResultChecker.check(eventChannel.t(NavigationAction(screenParams, callback)))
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
        SendResultChecker.check(eventChannel.t(CloseSelfAction))
    }

}
