/*
 * Handler that pops back one step through the screen's navigator.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

private class OwnerContactInfoCreationComponentScreenRender7(
  private val screen: OwnerContactInfoCreationComponentScreen,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    screen.context2.navigator.goBack()
  }
}
