/*
 * Passes the value array itself to the transform and emits the result, so it works for any number
 * of slots.
 */
package com.dorrarex.coroutines

import kotlinx.coroutines.flow.FlowCollector

class CombineState4Collector(private val transform: (Array<Any?>) -> Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(transform(values))
    }
}
