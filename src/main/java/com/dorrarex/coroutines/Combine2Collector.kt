/*
 * Spreads array slots 0 through 6 into a seven-argument suspend transform and emits the result to
 * the given collector.
 */
package com.dorrarex.coroutines

import kotlinx.coroutines.flow.FlowCollector

class Combine2Collector(private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * The array needs at least seven slots; if the transform throws, nothing is emitted.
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
                value[6]
            )
        )
    }
}
