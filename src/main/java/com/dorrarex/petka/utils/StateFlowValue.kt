/*
 * Observes a StateFlow by launching a collector in the given scope that passes each value to a
 * callback.
 */
package com.dorrarex.petka.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StateFlowValue<T>(
    private val scope: CoroutineScope,
    private val stateFlow: StateFlow<T>,
) {
    /**
     * Cancelling the returned Job, or the scope, stops delivery.
     */
    fun subscribe(observer: (T) -> Unit): Job {
        val job = scope.launch {
            stateFlow.collectLatest(observer)
        }
        return job
    }
}
