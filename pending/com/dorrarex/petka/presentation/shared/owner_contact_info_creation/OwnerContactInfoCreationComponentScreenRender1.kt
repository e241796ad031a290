/*
 * Click handler that chooses which dialog the screen shows, based on two Compose states.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import androidx.compose.runtime.State

private class OwnerContactInfoCreationComponentScreenRender1(
  private val screen: OwnerContactInfoCreationComponentScreen,
  private val isFormValid: State<Boolean>,
  private val isOwnerContactInfoChanged: State<Boolean>,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    // Both states are read at click time. When the form is valid and changed, the close dialog
    // opens; any other combination opens the success dialog.
    if(isFormValid.value && isOwnerContactInfoChanged.value) {
      screen.isCloseDialogVisible.value = true
    }
    else {
      screen.isSuccessDialogVisible.value = true
    }
  }
}
