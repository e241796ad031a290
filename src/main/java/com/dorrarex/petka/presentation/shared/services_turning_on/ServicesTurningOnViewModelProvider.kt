/*
 * Gets the view model by calling get on the injected Provider on each call, without using the
 * screen receiver.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import app.core.ServicesTurningOnViewModel
import javax.inject.Provider

internal fun ServicesTurningOnComponentScreen.viewModel(
    viewModelProvider: Provider<ServicesTurningOnViewModel>
): ServicesTurningOnViewModel {
    return viewModelProvider.get()
}
