package com.dorrarex.coroutines

import app.core.m83

class CombineState4Collector(private val transform: (Array<Any?>) -> Any?) : suspend (m83<Any?>, Array<Any?>) -> Unit {
    /**
     * Hands the whole array to transform, so no fixed slot count is read here.
     */
    override suspend fun invoke(collector: m83<Any?>, values: Array<Any?>) {
        collector.emit(transform(values))
    }
}
