/*
 * No-op callback taking a Pair of Int and String, passed to PetCreateOrEditFormScreen.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

internal object PetCreateOrEditFormScreenLambda5Item7 : Function1<Pair<Int, String>, Unit> {
  override operator fun invoke(p1: Pair<Int, String>) {
  }
}
