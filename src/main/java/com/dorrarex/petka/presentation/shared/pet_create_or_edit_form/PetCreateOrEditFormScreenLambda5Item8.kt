/*
 * No-op callback taking a PetGender, passed to PetCreateOrEditFormScreen as its handler for that
 * value.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.petka.domain.models.PetGender

internal object PetCreateOrEditFormScreenLambda5Item8 : Function1<PetGender, Unit> {
  override operator fun invoke(p1: PetGender) {
  }
}
