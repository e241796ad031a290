/*
 * Navigates to the owner profile screen when invoked, using the navigator in the screen's context2
 * and passing null as the second argument.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams

class ViewOwnerContactInfoComponentScreenRender1(
  private val screen: ViewOwnerContactInfoComponentScreen
) : Function0<Unit> {
  override fun invoke() {
    screen.context2.navigator.navigate(OwnerProfileComponentScreenParams, null)
  }
}
