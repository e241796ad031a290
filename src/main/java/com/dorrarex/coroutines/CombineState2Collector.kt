/*
 * Calls a non-suspending seven-argument transform on array slots 0 through 6 and emits the result;
 * only the emit call can suspend.
 */
package com.dorrarex.coroutines

import kotlinx.coroutines.flow.FlowCollector

class CombineState2Collector(private val transform: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, p2: Array<Any?>) {
        collector.emit(transform(
            p2[0],
            p2[1],
            p2[2],
            p2[3],
            p2[4],
            p2[5],
            p2[6]
        ))
    }
}
