/*
 * No-op callback taking a UriProvider, passed as an argument to PetCreateOrEditFormScreen.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.UriProvider

internal object PetCreateOrEditFormScreenLambda5Item14 : Function1<UriProvider, Unit> {
  override operator fun invoke(p1: UriProvider) {
  }
}
