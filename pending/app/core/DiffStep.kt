/*
 * Compares entries of two lists at positions shifted by offset. Two entries count as the same item
 * when they are equal or when matches accepts them.
 */
package app.core

internal class DiffStep(
    val parent: DiffCallbacks<*>,
    var snapshot: EntrySnapshot,
    var offset: Int,
    var oldList: Entries,
    var newList: Entries,
    var detectMoves: Boolean
) {

    fun areItemsEqual(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Adding offset maps position 0 to items[offset] in both lists.
        val oldItem = oldList.items[oldItemPosition + offset] as Entry
        val newItem = newList.items[newItemPosition + offset] as Entry
        return oldItem == newItem || matches(oldItem, newItem)
    }
}
