package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.core.fq5

internal class ClosePhotoSourceSelectorAndConfirmDelete(
    private val scope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState,
    private val showPhotoSourceSelector: fq5<Boolean>,
    private val showDeletionConfirmationLauncher: fq5<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(
            block = { sheetState.hide() }
        ).invokeOnCompletion {
            // The selector flag is cleared before the confirmation flag is raised, so the two are
            // never set together.
            showPhotoSourceSelector.setValue(false)
            return@invokeOnCompletion showDeletionConfirmationLauncher.setValue(true)
        }
    }
}
