package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking

/**
 * Forwards to FailedToRingOnTagDialogContent, ignoring the incoming Int and passing changed with
 * its lowest bit set.
 */
internal class FailedToRingOnTagDialogContentLambda(private val onDismissRequest: () -> Unit, private val changed: Int): (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int): Unit = FailedToRingOnTagDialogContent(onDismissRequest, p0, BitPacking.updateChangedFlags(changed or 1))
}
