/*
 * Handles a dropdown menu selection. For the edit profile entry it records an edit tap in
 * analytics right away, then launches navigation to profile editing in the view model's scope.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import kotlinx.coroutines.launch

class ViewOwnerContactInfoComponentScreenRender2(
  private val screen: ViewOwnerContactInfoComponentScreen
) : Function1<ViewOwnerContactInfoDropdownMenuItems, Unit> {
  override fun invoke(
    menuItem: ViewOwnerContactInfoDropdownMenuItems
  ) {
    when (menuItem) {
      ViewOwnerContactInfoDropdownMenuItems.EDIT_PROFILE -> {
        val viewModel = screen.viewModel
        viewModel.analytics.trackEditTap()
        viewModel.scope.launch {
          viewModel.navigateToEditProfile()
        }
      }
    }
  }
}
