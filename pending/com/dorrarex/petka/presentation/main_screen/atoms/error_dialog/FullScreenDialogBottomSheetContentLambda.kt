package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import app.core.ColumnContentScope
import app.core.ModifierCompanion
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import kotlin.jvm.internal.Lambda

/**
 * [FullScreenDialogBottomSheet] content: optional back button, then
 * title / subtitle / confirm button.
 *
 * @param canGoBack When true, shows the back button.
 * @param onGoBack Invoked when the back button is clicked.
 * @param titleText Headline text.
 * @param subtitleText Body text under the title.
 * @param confirmButtonText Label of the confirm button.
 * @param onConfirm Invoked when the confirm button is clicked.
 */
internal class FullScreenDialogBottomSheetContentLambda(
    private val canGoBack: Boolean,
    private val onGoBack: () -> Unit,
    private val titleText: String,
    private val subtitleText: String,
    private val confirmButtonText: String,
    private val onConfirm: () -> Unit
) : Lambda<Unit>(3), (ColumnContentScope, Composer, Int) -> Unit {

    override operator fun invoke(p1: ColumnContentScope, p2: Composer, p3: Int) {
        var changed = p3
        // With no change state given for the scope, the composer compares it and records 4 if it
        // changed or 2 if it is the same.
        if ((changed and 0xe) == 0) {
            changed = changed or (if (p2.changed(p1)) 4 else 2)
        }
        // 0x5b is 0b1011011. Exactly 18 (0b10010) means every tracked input reported unchanged and
        // no forced run.
        if ((changed and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // The group wraps the optional back button, so showing or hiding it does not shift the
        // slots DialogContent uses after it.
        p2.startReplaceableGroup(-1270914146)
        if (canGoBack) {
            BackButton(0, 2, p2, null, onGoBack)
        }
        p2.endReplaceableGroup()
        // Weight 1 with fill gives DialogContent the column space left below the back button.
        DialogContent(
            titleText,
            subtitleText,
            confirmButtonText,
            onConfirm,
            androidx.compose.foundation.layout.a.v(
                w.c(p1.weight(ModifierCompanion.INSTANCE, 1.0f, true), 1.0f),
                8f,
                0.0f,
                2
            ),
            p2,
            0,
            0
        )
    }
}
