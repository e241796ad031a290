/*
 * Keeps the arguments of one DialogContent call and repeats that call with whichever composer it
 * is given, so the same title, subtitle, button label, retry action and modifier are drawn again.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import kotlin.jvm.internal.Lambda

internal class DialogContentLambda(
    private val titleText: String,
    private val subtitleText: String,
    private val confirmButtonText: String,
    private val onRetry: () -> Unit,
    private val modifier: Modifier2,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        // The lowest bit of the stored flags is set before BitPacking.updateChangedFlags runs, and
        // the default mask is passed on unchanged.
        DialogContent(
            titleText,
            subtitleText,
            confirmButtonText,
            onRetry,
            modifier,
            p1,
            BitPacking.updateChangedFlags(changed or 1),
            default
        )
    }
}
