package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking

/**
 * Replays LocationAccuracyDialog with the captured callbacks and ignores the incoming flags
 * argument.
 */
private class LocationAccuracyDialogLambda(
    internal val onConfirm: () -> Unit,
    internal val onCancel: () -> Unit,
    internal val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        LocationAccuracyDialog(onConfirm, onCancel, composer, BitPacking.updateChangedFlags(changed or 1))
    }
}
