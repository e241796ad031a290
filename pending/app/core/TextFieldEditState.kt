/*
 * Tracks a text field's editing with two copies of the text: a mutable working buffer in value,
 * and a published snapshot in currentValue held in Compose state. applyEdit compares the two after
 * an edit and optionally runs an input transform. It then publishes the result through
 * updateState, which notifies the registered listeners, and feeds the undo history according to
 * the chosen behavior. applyTransform writes a transform's output back into the buffer before
 * publishing, so the buffer and the snapshot agree afterwards.
 */
package app.core

import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot

internal class TextFieldEditState(
    initialText: String,
    initialSelection: TextRange,
) {

    val undoManager = UndoManager()
    /**
     * Only the buffer gets a selection coerced to the text length; the published snapshot below
     * keeps initialSelection as given.
     */
    var value: TextFieldBuffer =
        TextFieldBuffer(initialText, coerceSelection(initialSelection, initialText.length))


    /**
     * Value of the current editing state.
     */
    val currentValue: TextEditEvent
        get() = valueState.value

    private val isEditing_: MutableState<Boolean> = mutableStateOf(false)
    private val valueState: MutableState<TextEditEvent> =
        mutableStateOf(TextEditEvent(initialText, initialSelection))

    private val changeListener = ChangeListener(this)

    private val listeners = mutableVectorOf<TextFieldEditListener>()

    fun applyUndoBehavior(
        pre: TextEditEvent, post: TextEditEvent,
        changes: ChangeTracker,
        undoBehavior: TextFieldEditUndoBehavior,
    ) {
        // Dispatches on the ordinal, so the enum's declaration order decides the branch. Ordinals
        // above 2 leave the undo history untouched.
        when (undoBehavior.ordinal) {
            // Branches 0 and 2 both record pre and post with the given changes and differ only in
            // the last flag passed to recordChanges.
            0 -> {
                undoManager.recordChanges(pre, post, changes, true)
            }

            // Drops the pending entry and the whole undo history
            1 -> {
                undoManager.stagingEntry.value = null
                val history = undoManager.history
                history.undoStack.clear()
                history.redoStack.clear()
            }

            2 -> {
                undoManager.recordChanges(pre, post, changes, false)
            }
        }
    }

    /**
     * Called only when a transform changed the text or the selection. pre is captured before the
     * buffer is written, and post keeps the old string when only the cursor moved. For example, a
     * transform that just moves the cursor to 3 yields the previous text with selection 3..3.
     */
    fun applyTransform(target: ReverseTarget, changed: Boolean, changedCursor: Boolean) {
        val prevString = this.value.content.toString()
        val pre = TextEditEvent(prevString, this.value.selection, this.value.composition)
        val hasComposition = this.value.composition != null
        val newText = target.text

        if (changed) {
            // A text change replaces the buffer object rather than editing it in place.
            this.value = TextFieldBuffer(newText.toString(), target.selection)
        } else if (changedCursor) {
            this.value.setSelection(target.selection.start, target.selection.end)
        }

        this.value.commitComposition()
        if (changed || !changedCursor && hasComposition) {
            this.value.commitComposition()
        }

        val post = TextEditEvent(
            if (changed) newText.toString() else prevString,
            this.value.selection, this.value.composition
        )
        // Always reports a main-buffer change, whatever flag the caller of applyEdit passed.
        updateState(pre, post, true)
    }

    /**
     * Writes the snapshot before notifying anyone, so each listener that reads currentValue
     * already sees post. It also clears the editing flag on every update.
     */
    fun updateState(pre: TextEditEvent, post: TextEditEvent, wasMainBufferChange: Boolean) {
        valueState.value = post

        isEditing_.value = false
        listeners.forEach { it.onChanged(pre, post, wasMainBufferChange) }


    }

    override fun toString(): String {
        // Reading without observation keeps a toString call, for example inside logging during
        // composition, from subscribing to the snapshot state.
        return Snapshot.withoutReadObservation { // ignore value read in toString
            "TextFieldState(" +
                    "selection=${currentValue.selection}, " +
                    "text=\"${currentValue.text}\"" +
                    ")"
        }
    }

    companion object {
        /**
         * Has three outcomes. If nothing changed, it returns without publishing. If only
         * composition or highlight changed, it publishes without touching undo. If the text or
         * selection changed, it publishes, after the transform if one is given, and records undo.
         */
        fun applyEdit(
            state: TextFieldEditState,
            transform: ChainableTransform?,
            wasMainBufferChange: Boolean,
            behavior: TextFieldEditUndoBehavior,
        ) {

            val previous = state.currentValue
            val buffer = state.value
            // The early path needs both no tracked changes and an equal selection. Typing "b"
            // after "a", for instance, adds a change and takes the else branch.
            if (buffer.changeTracker.changes.size == 0 && previous.selection == buffer.selection) {
                if (previous.composition == state.value.composition &&
                    previous.highlight == state.value.highlight
                ) {
                    return
                }
                val current = state.currentValue
                val text = state.value.content.toString()
                val selection = state.value.selection
                val composition = state.value.composition
                val highlight = state.value.highlight
                // Only composition or highlight differ here, so the snapshot is refreshed and the
                // undo history is left alone.
                state.updateState(current, TextEditEvent(text, selection, composition, highlight), wasMainBufferChange)
                return
            } else {
                val edited = TextEditEvent(
                    state.value.content.toString(), state.value.selection,
                    state.value.composition, state.value.highlight
                )

                if (transform == null) {
                    val post = edited
                    state.updateState(previous, post, wasMainBufferChange)
                    // Publishes first, then records undo with the buffer's own change tracker.
                    state.applyUndoBehavior(previous, post, state.value.changeTracker, behavior)
                } else {
                    val changeTracker = state.value.changeTracker
                    val target = ReverseTarget(edited, changeTracker)
                    // The transform edits target in place; its text and selection are compared
                    // with edited afterwards.
                    transform.transformInput(target)

                    val transformedText = target.text
                    val textChanged = !transformedText.contentEquals(edited)
                    val selectionChanged = target.selection != edited.selection
                    if (textChanged || selectionChanged) {
                        state.applyTransform(target, textChanged, selectionChanged)
                    } else {
                        // When the transform changed nothing, the published event keeps edited's
                        // composition but not its highlight.
                        val post = TextEditEvent(transformedText.toString(), target.selection, edited.composition)
                        state.updateState(previous, post, wasMainBufferChange)
                    }
                    // Records undo with the post-transform published value and the target's
                    // changes, so the history reflects what the transform produced.
                    state.applyUndoBehavior(
                        previous, state.currentValue,
                        target.changes, behavior
                    )
                }
                return
            }
        }
    }
}
