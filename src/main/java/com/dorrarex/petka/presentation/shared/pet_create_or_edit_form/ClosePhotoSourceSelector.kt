/*
 * Dismisses the photo source bottom sheet by hiding it in a coroutine on the given scope.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class ClosePhotoSourceSelector(
    private val scope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState,
    private val showPhotoSourceSelector: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Hides the sheet and closes the selector once hiding has completed
        scope.launch(
            block = { sheetState.hide() }
        ).invokeOnCompletion {
            // invokeOnCompletion also fires when the job is cancelled or fails, so the flag is
            // cleared even if hiding is cut short.
            showPhotoSourceSelector.value = false
        }
    }
}
