/*
 * Repeats one FullScreenErrorDialogByType call from stored arguments: the dialog type, the confirm
 * callback, an optional modifier, the dismissible switch and an optional back callback.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ErrorDialogType
import app.core.Modifier2
import kotlin.jvm.internal.Lambda

internal class FullScreenErrorDialogByTypeLambda(
    private val errorDialogType: ErrorDialogType,
    private val onConfirm: () -> Unit,
    private val modifier: Modifier2?,
    private val isDismissible: Boolean,
    private val onGoBack: (() -> Unit)?,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        // The arguments keep the constructor's order, followed by the composer, the updated flags
        // and the unchanged default mask. A null modifier or onGoBack is passed on as null.
        FullScreenErrorDialogByType(
            errorDialogType,
            onConfirm,
            modifier,
            isDismissible,
            onGoBack,
            p1,
            BitPacking.updateChangedFlags(changed or 1),
            default
        )
    }
}
