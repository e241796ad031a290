/*
 * Function object that passes a back press straight to the screen's view model goBack.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated

internal class GoBackAction(private val screen: ProvisionUpdatedComponentScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.goBack()
    }
}
