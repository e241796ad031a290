/*
 * Stores a segment's channel cells in one atomic array, with each cell's element at an even slot
 * and its state at the next odd slot. resumeCell is the entry point. It moves a waiting or
 * interrupted cell into a resuming state with casCell, clears the element and cleans the slot. For
 * receiver cells it also passes the element to the channel's undelivered-element handler. Reads
 * and writes of a cell go through the index helpers, so the two-slot layout lives only in this
 * class.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel

internal class ChannelSegment(
    id: Long,
    prev: ChannelSegment?,
    val channel: BufferedChannel<*>?,
    pointers: Int
) : Segment<ChannelSegment>(id, prev, pointers) {
    /**
     * Holds two slots per cell, element then state, so cell 3 uses slots 6 and 7.
     */
    val states = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    override val maxSlots: Int
        get() = SEGMENT_SIZE

    override fun resumeCell(cellIndex: Int, context: CoroutineContext) {
        // Indices from SEGMENT_SIZE upward are receiver cells. For example, SEGMENT_SIZE + 3 maps
        // to cell 3.
        val isReceiverCell = cellIndex >= SEGMENT_SIZE
        val index = if (isReceiverCell) cellIndex - SEGMENT_SIZE else cellIndex
        // The element is read once before the loop, so the handler still gets it after
        // setCellValue clears the slot.
        val element = states[2 * index]
        while (true) {
            val state = getCellState(index)
            when {
                state is CellWaiter || state is CellInterrupt -> {
                    if (casCell(
                            index = index,
                            expected = state,
                            update = if (isReceiverCell) RESUMING_BY_RCV else RESUMING_BY_EB
                        )
                    ) {
                        setCellValue(index, null)
                        // Sender cells pass byReceiver = true, which reports the cell's global
                        // number to the channel before onSlotCleaned.
                        cleanSlot(index = index, byReceiver = !isReceiverCell)
                        if (isReceiverCell) channel!!.onUndeliveredElement?.call(element, context)
                        return
                    }
                }
                state === RESUMING_BY_RCV || state === RESUMING_BY_EB -> {
                    setCellValue(index, null)
                    if (isReceiverCell) channel!!.onUndeliveredElement?.call(element, context)
                    return
                }
                // These states are transient, so the loop spins and rereads until the state
                // changes.
                state === POISONED || state === DONE_RCV -> continue
                state === INTERRUPTED_SEND || state === INTERRUPTED_RCV -> return
                state === CHANNEL_CLOSED -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    fun casCell(index: Int, expected: Any?, update: Any?): Boolean {
        val offset = index * 2 + 1
        while (true) {
            // A failed compareAndSet is retried while the slot still holds expected. It returns
            // false only once another value is really there.
            if (states.compareAndSet(offset, expected, update)) {
                return true
            } else if (states[offset] !== expected) {
                return false
            }
        }
    }

    fun getCellState(index: Int): Any? = states[index * 2 + 1]

    fun cleanSlot(index: Int, byReceiver: Boolean) {
        if (byReceiver) {
            // The global cell number is id * SEGMENT_SIZE + index. For example, segment 2 and cell
            // 5 give 2 * SEGMENT_SIZE + 5.
            channel!!.S(id * SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

    fun setCellValue(index: Int, value: Any?) {
        states[index * 2] = value
    }

    fun setCellState(index: Int, value: CellState) {
        states[index * 2 + 1] = value
    }
}
