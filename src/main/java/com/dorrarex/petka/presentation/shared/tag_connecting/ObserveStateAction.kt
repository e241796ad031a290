/*
 * Watches the view model's state and calls onCompleted on the screen each time it emits
 * CompletedState; other states are ignored.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.CompletedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class ObserveStateAction(
    private val screen: TagConnectingComponentScreen,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting, so the calling coroutine stays busy until the flow ends or is
        // cancelled.
        screen.viewModel.state.collect { state ->
            when (state) {
                CompletedState.INSTANCE -> screen.onCompleted()
                else -> {}
            }
        }
    }
}
