/*
 * Composable body with no content; it skips its group when p2 masked by 0xb equals 2 and skipping
 * is allowed.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.Composer

@Suppress("ktlint")
internal object `PetCreateOrEditFormScreenLambda-3` : Function2<androidx.compose.runtime.Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int) {
    if ((p2 and 0xb) == 2 && p1.skipping) {
      p1.skipToGroupEnd()
    }
  }
}
