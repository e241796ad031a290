/*
 * Turns the javax.inject Provider into a plain function; each call simply returns get().
 */
package com.dorrarex.petka.presentation.main_screen.host

import javax.inject.Provider

class MainHostViewModelProvider(
    private val viewModelProvider: Provider<MainHostViewModel>
) : () -> MainHostViewModel {

    override fun invoke(): MainHostViewModel {
        return viewModelProvider.get()
    }
}
