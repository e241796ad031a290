/*
 * Handler that hides the success dialog by clearing the screen's shared visibility state.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

private class OwnerContactInfoCreationComponentScreenRender3(
  private val screen: OwnerContactInfoCreationComponentScreen,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    screen.isSuccessDialogVisible.value = false
  }
}
