/*
 * Adapts an injected OwnerProfileViewModel provider to a no-argument function returning ViewModel;
 * every call fetches from the provider and casts the result.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.OwnerProfileViewModel
import javax.inject.Provider
import ru.drabeno.core.decompose.components.ViewModel

private class OwnerProfileViewModelSupplier(
    private val viewModelProvider: Provider<OwnerProfileViewModel>
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return viewModelProvider.get() as ViewModel
    }
}
