/*
 * Handle for one value parked in a flow's buffer together with its suspended continuation;
 * dispose() withdraws that entry under the flow's lock.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.k0

class ChannelSlotHandle(
    @JvmField val flow: k0,
    @JvmField val index: Long,
    @JvmField val value: Any?,
    continuation: SuspendedContinuation,
) : Disposable {
    @JvmField
    val continuation: Continuation<*> = continuation

    override fun dispose() {
        synchronized(flow) {
            if (index < flow.p()) return
            flow.h!!.let { buffer ->
                if (buffer.getBufferAt(index) === this) {
                    buffer.setBufferAt(index, NO_VALUE)
                    flow.k()
                }
            }
        }
    }
}
