/*
 * Each call returns whatever the injected Provider yields, so whether the instance is shared
 * depends on its binding.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import javax.inject.Provider

class ViewOwnerContactInfoComponentScreenViewModel1(
  private val viewModelProvider: Provider<ViewOwnerContactInfoViewModel>
) : Function0<ViewOwnerContactInfoViewModel> {
  override fun invoke(): ViewOwnerContactInfoViewModel =
    viewModelProvider.get()
}
