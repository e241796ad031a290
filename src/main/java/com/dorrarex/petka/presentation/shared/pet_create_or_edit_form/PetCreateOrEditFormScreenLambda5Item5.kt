/*
 * No-op callback taking a PetKind, passed to PetCreateOrEditFormScreen as its handler for that
 * value.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.petka.domain.models.PetKind

internal object PetCreateOrEditFormScreenLambda5Item5 : Function1<PetKind, Unit> {
  override operator fun invoke(p1: PetKind) {
  }
}
