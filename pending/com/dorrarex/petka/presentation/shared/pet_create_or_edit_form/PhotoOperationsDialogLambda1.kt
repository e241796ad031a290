/*
 * Composable body that shows PhotoOperationsDialog with three no-op actions, a true flag and a
 * bottom sheet state that starts fully displayed. When the composer may skip, it skips the group
 * instead.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.Composer
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState

@Suppress("ktlint")
internal object `PhotoOperationsDialogLambda-1` : Function2<androidx.compose.runtime.Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int) {
    if ((p2 and 0xb) != 2 || !p1.skipping) {
      // The sheet state is built before the dialog call because the dialog takes it as an
      // argument, next to the composer.
      val sheetState = rememberPetKaBottomSheetState(PetKaBottomSheetValue.FULLY_DISPLAYED, p1, 0)

      PhotoOperationsDialog(
        PhotoOperationsDialogLambda1Item1,
        PhotoOperationsDialogLambda1Item2,
        PhotoOperationsDialogLambda1Item3,
        true,
        null,
        sheetState,
        // composer, then its change and default masks
        p1,
        265654,
        16
      )
    } else {
      p1.skipToGroupEnd()
    }
  }
}
