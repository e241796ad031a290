/*
 * Restarts tag search: records an analytics start event, then launches searchAndConnectTag in the
 * view model's scope without waiting for it.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import kotlinx.coroutines.launch

internal class RetrySearchAction(
    private val screen: TagConnectingComponentScreen,
) : () -> Unit {
    override fun invoke() {
        val viewModel = screen.viewModel

        viewModel.analyticsInteractor.trackStart()
        viewModel.scope.launch {
            viewModel.searchAndConnectTag()
        }
    }
}
