package app.core

class ViewModelDisposer(
    val viewModel: ViewModelBase,
    viewModelStateKeeper: ViewModelStateKeeper,
) : LocalSearchLifecycle {
    val stateKeeper: StateKeeperWrapper = viewModelStateKeeper

    override fun onDestroy() {
        // Cancelling the scope on destroy stops coroutines still running in the view model.
        ScopeUtils.cancel(viewModel.scope, null)
    }
}
