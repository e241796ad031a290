package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking

private class TooManyProfilesErrorDialogLambda(
    internal val onDismiss: () -> Unit,
    internal val petsCount: Int,
    internal val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // petsCount is replayed as captured, so a restart shows the count from the original call.
        TooManyProfilesErrorDialog(petsCount, BitPacking.updateChangedFlags(changed or 1), composer, onDismiss)
    }
}
