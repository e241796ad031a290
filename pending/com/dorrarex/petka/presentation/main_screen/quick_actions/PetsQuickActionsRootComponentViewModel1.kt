/*
 * Produces the view model lazily, asking the injected Provider through get() on each invoke.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import javax.inject.Provider

private class PetsQuickActionsRootComponentViewModel1(

    private val viewModelProvider: Provider<PetsQuickActionsRootViewModel>

) : Function0<PetsQuickActionsRootViewModel> {

    override fun invoke() = viewModelProvider.get()

}
