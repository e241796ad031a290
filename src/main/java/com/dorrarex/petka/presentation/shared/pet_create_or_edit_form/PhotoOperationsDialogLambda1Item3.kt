/*
 * No-argument action that does nothing, the third callback passed to PhotoOperationsDialog.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

internal object PhotoOperationsDialogLambda1Item3 : Function0<Unit> {
  override operator fun invoke() {}
}
