/*
 * Defers getting the BrowserHolder view model to the injected Provider, which is asked only when
 * this function is invoked.
 */
package com.dorrarex.petka.presentation.about.legal

import app.core.BrowserHolder
import javax.inject.Provider

internal class LegalComponentScreenViewModel1(
    private val viewModelProvider: Provider<BrowserHolder>
) : Function0<BrowserHolder> {
    override operator fun invoke(): BrowserHolder {
        return viewModelProvider.get()
    }
}
