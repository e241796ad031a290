/*
 * Keeps the arguments of CloseContactInfoFormWithoutSavingConfirmationDialog and, on each invoke,
 * calls that dialog again with them and the Composer it is given.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.runtime.Composer
import app.core.BitPacking

/**
 * Re-runs the dialog with its original arguments when its recompose scope restarts.
 */
private class CloseContactInfoFormWithoutSavingConfirmationDialogRecomposeBlock(
    private val onDismiss: () -> Unit,
    private val onDismissButtonClick: () -> Unit,
    private val onSave: () -> Unit,
    private val testTag: String,
    private val changed: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are never read; the stored changed value gets its lowest bit set before
     * BitPacking.packBits, while defaultBits passes through as stored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        CloseContactInfoFormWithoutSavingConfirmationDialog(
            onDismiss,
            onDismissButtonClick,
            onSave,
            testTag,
            composer,
            BitPacking.packBits(changed or 1),
            defaultBits
        )
    }
}
