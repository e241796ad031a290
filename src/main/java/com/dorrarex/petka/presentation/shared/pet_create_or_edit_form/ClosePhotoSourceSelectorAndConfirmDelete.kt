/*
 * Hides the photo source sheet and, once the hide coroutine ends, replaces the selector flag with
 * the deletion confirmation flag.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class ClosePhotoSourceSelectorAndConfirmDelete(
    private val scope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState,
    private val showPhotoSourceSelector: MutableState<Boolean>,
    private val showDeletionConfirmationLauncher: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(
            block = { sheetState.hide() }
        ).invokeOnCompletion {
            showPhotoSourceSelector.value = false
            // Set only after the job completes, including on cancellation, so the confirmation is
            // never raised while the hide coroutine is still running.
            showDeletionConfirmationLauncher.value = true
        }
    }
}
