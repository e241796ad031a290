package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.CompletedState
import app.core.CoroutineScope2
import app.core.collect

internal class ObserveStateAction(
    private val screen: TagConnectingComponentScreen,
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        // Suspends while the state is collected. Only CompletedState triggers onCompleted; other
        // states are ignored.
        screen.viewModel.state.collect { state ->
            when (state) {
                CompletedState -> screen.onCompleted()
                else -> {}
            }
        }
    }
}
