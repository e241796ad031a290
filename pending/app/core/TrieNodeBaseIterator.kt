/*
 * Walks a tree of TrieNode objects depth-first, keeping one Wrap cursor per level in the nodes
 * array as an explicit stack. A level's cursor covers its node's buffer, whose first
 * bitCount(bitmap) * 2 slots count as data and whose later slots are child nodes. descend pushes
 * children onto the next slot until a level with data remains. advance climbs back up when levels
 * run dry, and it clears hasNextFlag once level 0 is spent. next returns what the current level's
 * cursor yields, then advances.
 */
package app.core

import java.util.NoSuchElementException

internal abstract class TrieNodeBaseIterator<K, V, out T>(
    node: TrieNode<K, V>,
    private val nodes: Array<Wrap<Any>>,
) : Iterator<T> {
    
    /**
     * Stack level whose cursor next has data to return.
     */
    private var index = 0
    private var hasNextFlag = true

    init {
        nodes[0].reset(Integer.bitCount(node.bitmap) * 2, 0, node.buffer)
        index = 0
        advance()
    }

    private fun advance() {
        var i = index
        // The current level still has data before dataSize, so there is nothing to move.
        if (nodes[i].next < nodes[i].dataSize) return
        while (i > -1) {
            val node = descend(i)
            var currentResult = node

            if (node == -1) {
                val wrap = nodes[i]
                if (wrap.next < wrap.buffer.size) {
                    nodes[i].next++
                    currentResult = descend(i)
                }
                
            }
            if (currentResult != -1) {
                index = currentResult
                return
            }
            // A spent level makes its parent step past the child just finished. The level is then
            // reset to TrieNode.EMPTY's buffer before climbing one level.
            if (i > 0) {
                nodes[i-1].next++
            }
            nodes[i].reset(0, 0, TrieNode.EMPTY.buffer)
            i--
        }

        hasNextFlag = false
    }

    private fun descend(index: Int): Int {
        if (nodes[index].next < nodes[index].dataSize) {
            return index
        }

        val d = nodes[index]

        if (d.next < d.buffer.size) {
            val buffer = d.buffer[d.next] as TrieNode<K, V>

            // Nodes at the deepest level are iterated over their whole buffer.
            if (index == 6) {
                val size = buffer.buffer.size
                nodes[index + 1].reset(size, 0, buffer.buffer)
            } else {
                val mapBuffer = buffer
                nodes[index + 1].reset(Integer.bitCount(mapBuffer.bitmap) * 2, 0, mapBuffer.buffer)
            }
            return descend(index + 1)
        }
        // -1 tells advance that this level has no further child to enter.
        return -1
    }

    final override fun hasNext(): Boolean = hasNextFlag

    override fun next(): T {
        if (!hasNextFlag)
            throw NoSuchElementException()

        val element = nodes[index].next() as T

        advance()

        return element
    }
}
