/*
 * Kept in an InstanceKeeper alongside a view model. When the keeper destroys it, the view model's
 * coroutine scope is cancelled.
 */
package app.core

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.coroutines.cancel

class ViewModelDisposer(
    val viewModel: ViewModelBase,
    viewModelStateKeeper: StateKeeperDispatcher,
) : InstanceKeeper.Instance {
    val stateKeeper: StateKeeperDispatcher = viewModelStateKeeper

    override fun onDestroy() {
        viewModel.scope.cancel()
    }
}
