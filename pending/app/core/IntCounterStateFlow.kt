/*
 * Keeps an Int counter over a shared-flow base: value reads the element at a computed buffer
 * index, and increment passes that element plus amount to b.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.k0

public class IntCounterStateFlow(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
) : k0(replay, bufferCapacity, onBufferOverflow), ReadOnlyState {
    public override val value: Int
        get() = synchronized(this) {
            val f = h!!
            val index = i + (p() + k - i).toInt() - 1L
            (SharedFlowBuffers.elementAt(f, index) as Number).toInt()
        }

    public fun increment(amount: Int) {
        // One lock covers both the read and the call to b, so two concurrent increment calls
        // cannot interleave between them.
        synchronized(this) {
            val f = h!!
            val index = i + (p() + k - i).toInt() - 1L
            b((SharedFlowBuffers.elementAt(f, index) as Number).toInt() + amount)
        }
    }
}
