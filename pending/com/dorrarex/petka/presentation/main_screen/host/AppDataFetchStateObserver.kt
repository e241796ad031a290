/*
 * While the host is resumed, this keeps the view model's app data fetch state observation running
 * and restarts it on each resume.
 */
package com.dorrarex.petka.presentation.main_screen.host

import com.arkivanov.essenty.lifecycle.Lifecycle.State
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

class AppDataFetchStateObserver(
    private val host: MainHostComponentScreen
) {

    suspend fun observe() {
        // This call suspends until the lifecycle is destroyed, so callers must run it in its own
        // coroutine.
        host.componentContext.lifecycle.repeatOnLifecycle(State.RESUMED) {
            host.viewModel.observeAppDataFetchState()
        }
    }
}
