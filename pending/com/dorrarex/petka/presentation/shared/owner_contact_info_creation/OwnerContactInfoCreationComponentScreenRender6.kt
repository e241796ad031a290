/*
 * Handler that hides the close dialog by clearing its visibility flag.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

private class OwnerContactInfoCreationComponentScreenRender6(
  private val screen: OwnerContactInfoCreationComponentScreen,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    screen.isCloseDialogVisible.value = false
  }
}
