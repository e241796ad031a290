/*
 * Holds the dialog's arguments so that a Composer-taking function can call
 * MainScreenKTagDisconnectionConfirmationDialog again with the same name and callbacks.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class MainScreenKTagDisconnectionConfirmationDialogLambda(
    private val name: String,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // On every call the stored flags get their low bit set and pass through
        // BitPacking.packBits; the incoming p2 is ignored.
        MainScreenKTagDisconnectionConfirmationDialog(
            name = name,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            `$composer` = p1,
            `$changed` = BitPacking.packBits(changed or 1)
        )
    }
}
