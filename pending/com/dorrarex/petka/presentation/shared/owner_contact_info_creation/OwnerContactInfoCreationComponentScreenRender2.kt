/*
 * Handler that navigates forward to the done screen, passing its singleton params and null as the
 * second argument.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams

private class OwnerContactInfoCreationComponentScreenRender2(
  private val screen: OwnerContactInfoCreationComponentScreen,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    screen.context2.navigator.navigate(OwnerContactInfoCreationDoneComponentScreenParams, null)
  }
}
