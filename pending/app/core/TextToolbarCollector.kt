/*
 * Collects a flow for a text field selection state; kind decides whether each emitted value is
 * read as a TextChange or as Bounds. A text change runs two calls on the state. Bounds equal to
 * Bounds.ZERO run u(). Other bounds build up to four menu items, each left null when its condition
 * fails, and pass them to showMenu on the object read from i, if there is one.
 */
package app.core

import androidx.compose.foundation.text.input.internal.selection.`TextFieldSelectionState$showTextToolbar$$inlined$menuItem$1`
import androidx.compose.foundation.text.input.internal.selection.`TextFieldSelectionState$showTextToolbar$$inlined$menuItem$2`
import androidx.compose.foundation.text.input.internal.selection.`TextFieldSelectionState$showTextToolbar$$inlined$menuItem$3`
import androidx.compose.foundation.text.input.internal.selection.`TextFieldSelectionState$showTextToolbar$$inlined$menuItem$4`
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import kotlinx.coroutines.flow.FlowCollector

class TextToolbarCollector(
    private val selectionState: androidx.compose.foundation.text.input.internal.selection.e,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind other than 0 takes the bounds branch.
        when (kind) {
            0 -> {
                // The cast result is discarded, so this only checks the type; a value of another
                // type throws a ClassCastException.
                value as TextChange
                // A text change hides the toolbar.
                selectionState.z(false)
                selectionState.A(TextToolbarState.None)
            }
            else -> {
                val bounds = value as Bounds
                if (bounds == Bounds.ZERO) {
                    selectionState.u()
                } else {
                    val toolbar = selectionState.i
                    // When i is null, non-zero bounds produce no call at all.
                    if (toolbar != null) {
                        val textFieldState = selectionState.a_3
                        // Copy needs a range in c().b that is not collapsed and g false.
                        val canCopy = !TextRanges.isCollapsed(textFieldState.c().b) && !selectionState.g
                        // The copy, paste and cut items receive None, while select-all receives
                        // Selection.
                        val state = TextToolbarState.None
                        val copyItem = if (!canCopy) {
                            null
                        } else {
                            `TextFieldSelectionState$showTextToolbar$$inlined$menuItem$1`(selectionState, state, selectionState)
                        }
                        val pasteItem = if (!selectionState.d()) {
                            null
                        } else {
                            `TextFieldSelectionState$showTextToolbar$$inlined$menuItem$2`(selectionState, state, selectionState)
                        }
                        // Cut needs a range that is not collapsed, d_2 true, and both e and g
                        // false.
                        val cutItem = if (!TextRanges.isCollapsed(textFieldState.c().b) && selectionState.d_2 &&
                            !selectionState.e && !selectionState.g
                        ) {
                            `TextFieldSelectionState$showTextToolbar$$inlined$menuItem$3`(selectionState, state, selectionState)
                        } else {
                            null
                        }
                        // Select all is offered while the selection does not cover the whole text.
                        val canSelectAll = TextRanges.length(textFieldState.c().b) != textFieldState.c().a.length
                        val selectionToolbarState = TextToolbarState.Selection
                        toolbar.showMenu(
                            bounds,
                            copyItem,
                            pasteItem,
                            cutItem,
                            if (!canSelectAll) {
                                null
                            } else {
                                `TextFieldSelectionState$showTextToolbar$$inlined$menuItem$4`(
                                    selectionState,
                                    selectionToolbarState,
                                    selectionState,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
