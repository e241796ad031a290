/*
 * Returns a lambda that gets a fresh view model from the provider on each call and casts it to
 * ViewModelBase.
 */
package com.dorrarex.petka.presentation.main_screen.map

import app.core.MapViewModel
import app.core.ViewModelBase
import javax.inject.Provider

internal fun createViewModel(viewModelProvider: Provider<MapViewModel>): () -> ViewModelBase =
    { viewModelProvider.get() as ViewModelBase }
