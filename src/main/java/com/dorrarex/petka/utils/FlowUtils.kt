package com.dorrarex.petka.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

// combine() emits nothing for an empty list, so the transform of an empty array is emitted once instead.
internal inline fun <reified T, R> combineWithPossibleEmptyFlowList(
    flows: List<Flow<T>>,
    crossinline transform: suspend (Array<T>) -> R
): Flow<R> = if (flows.isEmpty()) {
    // combine() needs the reified T to build the Array<T> handed to transform.
    flow {
        emit(transform.invoke(emptyArray()))
    }
} else {
    combine(flows, transform)
}
