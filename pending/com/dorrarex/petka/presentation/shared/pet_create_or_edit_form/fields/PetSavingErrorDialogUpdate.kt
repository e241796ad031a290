/*
 * Keeps one PetSavingErrorDialog call's arguments and repeats that call when invoked. The flags
 * argument is unused, and changed, with bit 0 set, is passed through BitPacking.packBits.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.PetSavingResult

internal class PetSavingErrorDialogUpdate(
    private val savingResult: PetSavingResult,
    private val onErrorCancel: () -> Unit,
    private val onErrorTryAgain: () -> Unit,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        PetSavingErrorDialog(savingResult, onErrorCancel, onErrorTryAgain, composer, BitPacking.packBits(changed or 1))
    }
}
