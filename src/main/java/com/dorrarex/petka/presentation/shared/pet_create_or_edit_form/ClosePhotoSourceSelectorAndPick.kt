/*
 * Hides the photo source sheet, then clears the selector flag and starts photo picking after the
 * hide coroutine ends.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class ClosePhotoSourceSelectorAndPick(
    private val scope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState,
    private val pickPhotoLauncher: (() -> Unit)?,
    private val showPhotoSourceSelector: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(
            block = { sheetState.hide() }
        ).invokeOnCompletion {
            showPhotoSourceSelector.value = false
            val pickPhoto = pickPhotoLauncher
            // A null launcher leaves the sheet closed with no picker started; the field is read
            // once into a local for the call.
            pickPhoto?.invoke()
        }
    }
}
