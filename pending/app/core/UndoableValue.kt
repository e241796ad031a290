package app.core

abstract class UndoableValue<T>(initialValue: T) : Applier<T> {
    @JvmField val history = ArrayList<T>()
    @JvmField var current: T = initialValue
    @JvmField val initialValue = initialValue

    /**
     * Sets the current value.
     */
    override fun setValue(value: T) {
        // The old value is pushed first so undo can restore it.
        history.add(current)
        current = value
    }

    /**
     * Returns the current value.
     */
    override fun getCurrent(): T = current

    /**
     * Emptying history means an undo right after clear throws.
     */
    override fun clear() {
        history.clear()
        current = initialValue
        // resets the root node; this must be a UiNodeApplier
        ((this as UiNodeApplier).initialValue as androidx.compose.ui.node.i).O()
    }

    override fun undo() {
        // Throws IndexOutOfBoundsException on empty history. The value undone is not kept, so
        // there is no redo.
        current = history.removeAt((history.size - 1))
    }
}
