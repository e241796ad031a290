/*
 * Adapts an injected javax.inject Provider to a plain Kotlin function type; each invocation calls
 * get(), so whether instances are reused depends on the provider's binding.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated

import javax.inject.Provider
import app.core.InformationProvisionAgreementViewModel

internal class ProvisionUpdatedViewModelProvider(private val viewModelProvider: Provider<InformationProvisionAgreementViewModel>) : () -> InformationProvisionAgreementViewModel {

    override fun invoke() = viewModelProvider.get()
}
