/*
 * Calls a non-suspending eleven-argument transform on array slots 0 through 10 and emits the
 * result; only emit can suspend.
 */
package com.dorrarex.coroutines

import kotlinx.coroutines.flow.FlowCollector

class CombineState3Collector(private val transform: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * An array shorter than eleven slots throws ArrayIndexOutOfBoundsException before anything is
     * emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, p2: Array<Any?>) {
        collector.emit(transform(
            p2[0],
            p2[1],
            p2[2],
            p2[3],
            p2[4],
            p2[5],
            p2[6],
            p2[7],
            p2[8],
            p2[9],
            p2[10]
        ))
    }
}
