/*
 * Spreads array slots 0 through 9 into a ten-argument suspend transform and emits what it returns
 * to the given collector.
 */
package com.dorrarex.coroutines

import kotlinx.coroutines.flow.FlowCollector

class Combine5Collector(private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * The array needs at least ten slots; both the transform and emit may suspend, and a throwing
     * transform emits nothing.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Array<Any?>) {
        collector.emit(
            transform(
                value[0],
                value[1],
                value[2],
                value[3],
                value[4],
                value[5],
                value[6],
                value[7],
                value[8],
                value[9]
            )
        )
    }
}
