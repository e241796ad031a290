/*
 * Dismiss handler for the bottom sheet that first notifies the caller, then hides the sheet inside
 * the given coroutine scope.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyKBottomSheetDismissAction(
    private val onDismissRequest: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
        // The hide runs in a launched coroutine, so invoke returns, and onDismissRequest has
        // already run, before the sheet finishes hiding.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
