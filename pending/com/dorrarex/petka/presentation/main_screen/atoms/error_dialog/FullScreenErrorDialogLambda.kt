/*
 * Repeats one FullScreenErrorDialog call from stored arguments, so the dialog is drawn again with
 * the same texts, callbacks, back-button setting and dismiss setting.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import kotlin.jvm.internal.Lambda

internal class FullScreenErrorDialogLambda(
    private val titleText: String,
    private val subtitleText: String,
    private val onConfirm: () -> Unit,
    private val canGoBack: Boolean,
    private val modifier: Modifier2,
    private val confirmButtonText: String,
    private val onGoBack: () -> Unit,
    private val isDismissible: Boolean,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        // As in the bottom-sheet replay, the flags, the default mask and the composer come first.
        // Then come the modifier, the three texts, onConfirm, onGoBack, canGoBack and
        // isDismissible, which is not the order the constructor uses.
        FullScreenErrorDialog(
            BitPacking.updateChangedFlags(changed or 1),
            default,
            p1,
            modifier,
            titleText,
            subtitleText,
            confirmButtonText,
            onConfirm,
            onGoBack,
            canGoBack,
            isDismissible
        )
    }
}
