/*
 * Another handler that clears the success dialog's visibility flag on the screen.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

private class OwnerContactInfoCreationComponentScreenRender5(
  private val screen: OwnerContactInfoCreationComponentScreen,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    screen.isSuccessDialogVisible.value = false
  }
}
