/*
 * No-argument callback that does nothing, passed to PetCreateOrEditFormScreen.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

internal object PetCreateOrEditFormScreenLambda5Item3 : Function0<Unit> {
  override operator fun invoke() {
  }
}
