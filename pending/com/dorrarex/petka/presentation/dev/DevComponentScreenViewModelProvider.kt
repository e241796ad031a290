package com.dorrarex.petka.presentation.dev

import javax.inject.Provider
import app.core.DevScreenViewModel

internal class DevComponentScreenViewModelProvider(
    private val viewModelProvider: Provider<DevScreenViewModel>,
) : () -> DevScreenViewModel {

    override fun invoke(): DevScreenViewModel {
        // Each invocation calls get() again, and the Provider's scope decides whether the instance
        // is new or shared.
        return viewModelProvider.get()
    }
}
