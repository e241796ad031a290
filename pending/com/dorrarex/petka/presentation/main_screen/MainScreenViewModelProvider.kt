/*
 * Adapts an injected javax.inject Provider into a plain function, so each call returns whatever
 * the provider's get yields.
 */
package com.dorrarex.petka.presentation.main_screen

import javax.inject.Provider

class MainScreenViewModelProvider(
    private val viewModelProvider: Provider<MainScreenViewModel>,
) : () -> MainScreenViewModel {

    override fun invoke() = viewModelProvider.get()
}
