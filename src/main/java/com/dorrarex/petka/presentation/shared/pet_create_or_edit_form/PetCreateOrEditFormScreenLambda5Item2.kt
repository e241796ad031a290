/*
 * Uri handler with an empty body, given to PetCreateOrEditFormScreen.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri

internal object PetCreateOrEditFormScreenLambda5Item2 : Function1<Uri, Unit> {
  override operator fun invoke(p1: Uri) {
  }
}
