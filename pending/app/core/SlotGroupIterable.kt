/*
 * Wraps a group of the table held in slotTable as an Iterable; each iterator() call creates a
 * fresh GroupIterator over the same group and path.
 */
package app.core

private class SlotGroupIterable(
    val slotTable: androidx.compose.runtime.i0,
    val groupIndex: Int,
    sourceInformation: GroupSourceInformation,
    parentScope: RelativeGroupPath
): Iterable<Any> {
    val parentScope: GroupPath = parentScope

    override fun iterator(): Iterator<Any> = GroupIterator(
        slotTable,
        groupIndex,
        null,
        parentScope
    )
}
