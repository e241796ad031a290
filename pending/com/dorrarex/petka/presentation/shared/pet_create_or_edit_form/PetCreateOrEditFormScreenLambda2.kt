/*
 * Composable body with a BoxScope2 receiver that draws nothing and only skips its group when the
 * masked bits equal 16 while skipping.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.Composer
import app.core.BoxScope2

@Suppress("ktlint")
internal object `PetCreateOrEditFormScreenLambda-2` : Function3<BoxScope2, androidx.compose.runtime.Composer, Int, Unit> {
  override operator fun invoke(p1: BoxScope2, p2: Composer, p3: Int) {
    if ((p3 and 0x51) == 16 && p2.skipping) {
      p2.skipToGroupEnd()
    }
  }
}
