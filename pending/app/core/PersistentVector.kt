/*
 * Reads elements of a persistent list of more than 32 items, stored as a trie under root plus a
 * tail holding the last block.
 */
package app.core

internal class PersistentVector internal constructor(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    override val size: Int,
    val shift: Int
) : PersistentListBase() {

    init {
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
    }

    override fun get(index: Int): Any? {
        StringResources.checkElementIndex(index, size)
        // The tail starts at size - 1 with its low five bits cleared. For size 40 that is 32, so
        // index 35 reads tail[3] and index 10 reads slot 10 of its leaf in root.
        return (if (((size - 1) and 0x1f.inv()) <= index) tail else root.leafBufferFor(index, shift))[index and 0x1f]
    }

    private fun Array<Any?>.leafBufferFor(index: Int, shift: Int): Array<Any?> {
        var node = this
        var level = shift
        while (level > 0) {
            val nodeIndex = TrieUtils.indexSegment(index, level)
            @Suppress("UNCHECKED_CAST")
            node = node[nodeIndex] as Array<Any?>
            level -= 5
        }
        return node
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        StringResources.checkPositionIndex(index, size)
        // The iterator gets shift / 5 + 1, so shift 5 gives 2.
        return PersistentVectorIterator(root, tail, index, size, shift / 5 + 1)
    }

}
