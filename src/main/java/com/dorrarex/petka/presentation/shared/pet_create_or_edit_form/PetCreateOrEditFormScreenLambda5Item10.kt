/*
 * No-op String callback, passed to PetCreateOrEditFormScreen as a handler.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

internal object PetCreateOrEditFormScreenLambda5Item10 : Function1<String, Unit> {
  override operator fun invoke(p1: String) {
  }
}
