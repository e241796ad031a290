/*
 * Adapts an injected Provider<DevViewModel> into a no-argument function that returns
 * ViewModelBase. Each call takes the provider's get result and casts it with as, which throws
 * ClassCastException if the instance is not a ViewModelBase.
 */
package com.dorrarex.petka.presentation.dev

import javax.inject.Provider
import app.core.DevViewModel
import app.core.ViewModelBase

internal class DevComponentScreenViewModelProvider(
    private val viewModelProvider: Provider<DevViewModel>,
) : () -> ViewModelBase {

    override fun invoke(): ViewModelBase {
        return viewModelProvider.get() as ViewModelBase
    }
}
