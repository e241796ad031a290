/*
 * Walks a DestinationGraph's sparse node array by position. remove detaches the current node and
 * marks its slot deleted without shifting the other slots.
 */
package app.core

/** Mutable iterator over the nodes of a [DestinationGraph]. */
internal class NodeIterator public constructor(
    public val nodes: DestinationGraph,
) : MutableIterator<FragmentDestinationBase> {
    /**
     * Position of the last node returned; -1 before the first next().
     */
    public var index = -1
    public var hasCurrent = false

    override fun hasNext(): Boolean {
        return index + 1 < nodes.nodes.size()
    }

    override fun next(): FragmentDestinationBase {
        if (!hasNext()) throw NoSuchElementException()
        hasCurrent = true
        return nodes.nodes.valueAt(++index)
    }

    override fun remove() {
        check(hasCurrent) { "You must call next() before you can remove an element" }
        val graphNodes = nodes.nodes
        // Detaches the node from its graph before its slot is dropped.
        graphNodes.valueAt(index).owner = null
        // Mark the slot as deleted; the sparse array compacts itself later.
        val values = graphNodes.values
        val deleted = DELETED
        if (values[index] !== deleted) {
            values[index] = deleted
            graphNodes.garbage = true
        }
        // Steps back one so that, once the array compacts and later nodes shift down, next() lands
        // on the node that followed.
        index--
        hasCurrent = false
    }
}
