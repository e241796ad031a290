/*
 * Handler that confirms the close dialog: it hides the dialog first, then closes the screen's view
 * model.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

private class OwnerContactInfoCreationComponentScreenRender8(
  private val screen: OwnerContactInfoCreationComponentScreen,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    screen.isCloseDialogVisible.value = false
    screen.viewModel.close()
  }
}
