/*
 * No-op callback taking a list of Uri values, passed to PetCreateOrEditFormScreen.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri

internal object PetCreateOrEditFormScreenLambda5Item13 : Function1<List<Uri>, Unit> {
  override operator fun invoke(p1: List<Uri>) {
  }
}
