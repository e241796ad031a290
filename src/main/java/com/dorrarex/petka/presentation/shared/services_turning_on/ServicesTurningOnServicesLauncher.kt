/*
 * Reports the services launcher's result to the view model as a denial.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

internal fun ServicesTurningOnComponentScreen.servicesLauncher() {
    viewModel.onServicesDenied()
}
