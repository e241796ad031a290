/*
 * Collects a flow and chooses by mode how to handle each value, casting target, source and sink to
 * types that depend on the mode. Mode 0 takes a Boolean and writes to target either false or the
 * result of a comparison function held in sink. Mode 1 passes the pager's j() result to sink's l
 * when the pager's u and t values are equal and source holds true. Any other mode filters a map of
 * scan results through the scanner and pushes each kept pair into sink.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.kotlin.ble.core.MockServerDevice
import no.nordicsemi.android.kotlin.ble.core.ServerDevice
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResultData

class ScrollStateCollector(
    val mode: Int,
    val target: Any,
    val source: Any,
    val sink: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each branch casts the constructor arguments, so arguments that don't fit the mode throw
        // ClassCastException.
        when (mode) {
            0 -> {
                val canScroll = value as Boolean
                val state: MutableValue = target as ObservableMutableValue

                val result: Boolean = if (canScroll) {
                    // The comparison function is read from sink on every emission, so a new
                    // function takes effect at the next value.
                    val maxPosition = sink as ComposeState
                    @Suppress("UNCHECKED_CAST")
                    val compareFunc = maxPosition.value as Function2<Any?, Any?, Boolean>
                    val canScrollForward = source as androidx.compose.animation.core.g
                    compareFunc(canScrollForward.c(), (canScrollForward.d_2 as ReadableValue).value)
                } else {
                    false
                }
                state.value = result
            }
            1 -> {
                (value as Number).toInt()
                // The emitted int is converted but then discarded; only the pager values and the
                // flag in source decide.
                val pagerState = target as androidx.compose.foundation.pager.d

                if ((pagerState.u.value as Number).toInt() == (pagerState.t.value as Number).toInt() &&
                    (source as MutableValue).value as Boolean
                ) {
                    val mutableIntState = sink as IntStateHolder
                    val tracker = pagerState.j()
                    (mutableIntState as androidx.compose.runtime.p0).l(tracker)
                }
            }
            else -> {
                val newBatch = value as Map<*, *>
                val scanner = target as no.nordicsemi.android.kotlin.ble.scanner.a
                val filters = source as List<*>

                // Keep devices the scanner accepts for these filters
                val classNameFiltered = LinkedHashMap<Any?, Any?>()
                // LinkedHashMap keeps the batch's order through both filtering passes and the
                // dispatch.
                for ((device, result) in newBatch) {
                    if (scanner.a(device as MockServerDevice, filters)) {
                        classNameFiltered[device] = result
                    }
                }

                // The first filter entry must be a DeviceFilter
                val mockDataFiltered = LinkedHashMap<Any?, Any?>()
                for ((device, result) in classNameFiltered) {
                    result as BleScanResultData
                    // Every device the scanner accepted is kept; when filters is non-empty, only
                    // its first element is cast.
                    if (filters.isNotEmpty()) {
                        if (filters.isEmpty()) continue
                        val iterator = filters.iterator()
                        if (!iterator.hasNext()) continue
                        iterator.next() as DeviceFilter
                    }
                    mockDataFiltered[device] = result
                }

                val dispatcher = sink as CombinedSource
                // Emit filtered results
                for ((device, result) in mockDataFiltered) {
                    // Each kept device is paired with its result in a PixelSize2 and pushed in
                    // batch order.
                    dispatcher.push(PixelSize2(device as ServerDevice, result as BleScanResultData))
                }
            }
        }
    }
}
