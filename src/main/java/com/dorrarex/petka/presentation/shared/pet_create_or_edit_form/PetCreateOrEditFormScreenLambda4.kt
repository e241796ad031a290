/*
 * Composable body that takes a Boolean and ignores it, drawing nothing; it skips when the bits
 * masked by 0x51 equal 16.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.Composer

@Suppress("ktlint")
internal object `PetCreateOrEditFormScreenLambda-4` : Function3<Boolean, androidx.compose.runtime.Composer, Int, Unit> {
  override operator fun invoke(p1: Boolean, p2: Composer, p3: Int) {
    if ((p3 and 0x51) == 16 && p2.skipping) {
      p2.skipToGroupEnd()
    }
  }
}
