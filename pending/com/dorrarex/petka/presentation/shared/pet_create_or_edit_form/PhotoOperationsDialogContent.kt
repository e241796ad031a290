/*
 * Holds every argument of one PhotoOperationsDialog call so the call can be repeated later as a
 * function of a composer and an int. invoke never reads its int argument; it forwards the stored
 * callbacks, flag and sheet state with the composer it is given.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import app.core.BitPacking

internal class PhotoOperationsDialogContent(
    private val onDismissRequest: () -> Unit,
    private val onTakePhoto: () -> Unit,
    private val onPickPhoto: () -> Unit,
    private val showDeletePhoto: Boolean,
    private val onDeletePhoto: () -> Unit,
    private val sheetState: PetKaBottomSheetState,
    private val changed: Int,
    private val default: Int
) : Function2<androidx.compose.runtime.d?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.d?, i: Int) {
        PhotoOperationsDialog(
            onDismissRequest = onDismissRequest,
            onTakePhoto = onTakePhoto,
            onPickPhoto = onPickPhoto,
            showDeletePhoto = showDeletePhoto,
            onDeletePhoto = onDeletePhoto,
            sheetState = sheetState,
            composer = composer,
            changed = BitPacking.updateChangedFlags(changed or 0x00000001),
            default = default
        )
    }
}
