/*
 * Receives channel elements one at a time for iteration. hasNext performs the receive and keeps
 * the element in state, and next hands it out and resets state. Each receive attempt claims a
 * fresh index from a shared counter on channel, finds the matching segment and tries that cell; a
 * FAILED cell is skipped for the next index. On SUSPEND_NO_WAITER, hasNext suspends with a
 * cancellable continuation held in continuation, which resumeWithClosed can finish with false or
 * the close cause. next needs a preceding hasNext.
 */
package app.core

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChannelIterator<E>(
    @JvmField internal val channel: kotlinx.coroutines.channels.a<E>,
) : ChannelWaiter {

    /**
     * Continuation of a suspended `hasNext()` call.
     */
    @JvmField
    internal var continuation: ReceiveContinuation<Boolean>? = null

    /**
     * NO_RECEIVE_RESULT  | `hasNext()` has not been invoked.
     * element            | `hasNext()` returned `true`. `next()` can be invoked.
     * CHANNEL_CLOSED     | the channel is closed, no elements can be retrieved.
     */
    @JvmField
    var state: Any? = ChannelSymbols.NO_RECEIVE_RESULT

    companion object {

        /**
         * Requires a suspended hasNext, since the `!!` throws when continuation is null. It clears
         * the field before resuming, sets CHANNEL_CLOSED so a later next throws, and completes
         * hasNext with false when channel.u() is null, otherwise with that cause as a failure.
         */
        @JvmStatic
        fun resumeWithClosed(iterator: ChannelIterator<*>) {
            val cont = iterator.continuation!!
            iterator.continuation = null
            iterator.state = ChannelSymbols.CHANNEL_CLOSED
            val cause = iterator.channel.u()
            if (cause == null) {
                cont.resumeWith(Result.success(false))
            } else {
                cont.resumeWith(Result.failure(cause))
            }
        }

    }

    /**
     * Passes the cell position to the pending continuation; does nothing when no hasNext is
     * suspended.
     */
    override fun cancel(segment: SegmentNode, index: Int) {
        continuation?.cancel(segment, index)
    }

    @Suppress("UNCHECKED_CAST")
    public suspend operator fun hasNext(): Boolean {
        var hasElement = true
        val current = state
        // A stored element short-circuits to true, so two hasNext calls in a row keep the same
        // element; a closed state tries again so the check below runs once more.
        if (current === ChannelSymbols.NO_RECEIVE_RESULT || current === ChannelSymbols.CHANNEL_CLOSED) {
            val channel = this.channel
            var segment = kotlinx.coroutines.channels.a.i.get(channel) as ChannelSegment<E>
            while (true) {
                if (channel.C()) {
                    state = ChannelSymbols.CHANNEL_CLOSED
                    val cause = channel.u()
                    if (cause != null) throw cause
                    hasElement = false
                    break
                }
                // Every attempt takes a new index; e.g. with a segment size of 32, index 70 maps
                // to segment 2, slot 6.
                val index = kotlinx.coroutines.channels.a.e.getAndIncrement(channel)
                val segmentId = index / ChannelSymbols.SEGMENT_SIZE
                val indexInSegment = (index % ChannelSymbols.SEGMENT_SIZE).toInt()
                // A null from channel.s abandons this index, and the loop claims the next one.
                if (segment.id != segmentId) {
                    segment = channel.s(segmentId, segment) ?: continue
                }
                // No waiter is passed here, so a SUSPEND result is treated as impossible.
                val cellResult = channel.Q(segment, indexInSegment, index, null)
                if (cellResult === ChannelSymbols.SUSPEND) {
                    throw IllegalStateException("unreachable")
                }
                // The cell yielded nothing; older segments are cleaned when index is below
                // channel.z(), then the next index is tried.
                if (cellResult === ChannelSymbols.FAILED) {
                    if (index < channel.z()) segment.cleanPrev()
                    continue
                }
                // No element is ready: suspend and retry the same cell with this iterator as the
                // waiter.
                if (cellResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                    return suspendCoroutineUninterceptedOrReturn { uCont ->
                        val cont = getOrCreateCancellableContinuation(uCont.intercepted())
                        try {
                            run attempt@{
                                // Set before the cell sees this waiter, because resumeWithClosed,
                                // called in the retry loop below, reads it with `!!`.
                                continuation = cont
                                val result = channel.Q(segment, indexInSegment, index, this)
                                // The waiter is now in the cell: after channel.J() the cell
                                // position goes to cont via cancel, and the block ends with cont
                                // not yet resumed.
                                if (result === ChannelSymbols.SUSPEND) {
                                    channel.J()
                                    cancel(segment, indexInSegment)
                                    return@attempt
                                }
                                // channel.b, when non-null, is wrapped together with the received
                                // element into the handler passed to resume.
                                val onUndelivered = channel.b
                                var onCancellation: UndeliveredHandler? = null
                                val received: Any?
                                if (result === ChannelSymbols.FAILED) {
                                    if (index < channel.z()) {
                                        segment.cleanPrev()
                                    }
                                    // Retry on the current receive segment until a cell yields a result
                                    var retrySegment = kotlinx.coroutines.channels.a.i.get(channel) as ChannelSegment<E>
                                    var retryResult: Any? = null
                                    // Same claim-and-try loop as above, but with this as the
                                    // waiter, so SUSPEND leaves cont unresumed and a closed
                                    // channel ends it via resumeWithClosed.
                                    while (true) {
                                        if (channel.C()) {
                                            resumeWithClosed(this)
                                            return@attempt
                                        }
                                        val retryIndex = kotlinx.coroutines.channels.a.e.getAndIncrement(channel)
                                        val retrySegmentId = retryIndex / ChannelSymbols.SEGMENT_SIZE
                                        val retryIndexInSegment = (retryIndex % ChannelSymbols.SEGMENT_SIZE).toInt()
                                        if (retrySegment.id != retrySegmentId) {
                                            retrySegment = channel.s(retrySegmentId, retrySegment) ?: continue
                                        }
                                        retryResult = channel.Q(retrySegment, retryIndexInSegment, retryIndex, this)
                                        if (retryResult === ChannelSymbols.SUSPEND) {
                                            channel.J()
                                            cancel(retrySegment, retryIndexInSegment)
                                            return@attempt
                                        }
                                        if (retryResult !== ChannelSymbols.FAILED) {
                                            break
                                        }
                                        if (retryIndex < channel.z()) {
                                            retrySegment.cleanPrev()
                                        }
                                    }
                                    if (retryResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                                        throw IllegalStateException("unexpected")
                                    }
                                    retrySegment.cleanPrev()
                                    received = retryResult
                                } else {
                                    segment.cleanPrev()
                                    received = result
                                }
                                // Element stored for next, and continuation cleared before
                                // resuming hasNext with true.
                                this.state = received
                                this.continuation = null
                                if (onUndelivered != null) {
                                    onCancellation = UndeliveredHandler(1, onUndelivered, received)
                                }
                                cont.resume(true, onCancellation)
                            }
                        } catch (e: Throwable) {
                            // Calls releaseClaimed on cont before rethrowing.
                            cont.releaseClaimed()
                            throw e
                        }
                        cont.getResult()
                    }
                }
                // Element available without suspending: clean up, store it and return true.
                segment.cleanPrev()
                state = cellResult
                break
            }
        }
        return hasElement
    }

    /**
     * Returns the element stored by hasNext; e.g. after hasNext returned true for 5, next gives 5,
     * and a second next throws because state is back to NO_RECEIVE_RESULT.
     */
    public operator fun next(): E {
        val result = state
        if (result === ChannelSymbols.NO_RECEIVE_RESULT) {
            throw IllegalStateException("`hasNext()` has not been invoked")
        }
        state = ChannelSymbols.NO_RECEIVE_RESULT
        if (result === ChannelSymbols.CHANNEL_CLOSED) {
            // State was already reset, so a closed channel throws channel.v() and the next hasNext
            // tries the receive again.
            throw channel.v()
        }
        @Suppress("UNCHECKED_CAST")
        return result as E
    }
}
