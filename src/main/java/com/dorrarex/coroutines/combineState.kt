package com.dorrarex.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** Five states combined by [transform] into one, shared eagerly in [scope]; its first value comes from their current values. */
fun <T1, T2, T3, T4, T5, R> combineState(
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    third: StateFlow<T3>,
    fourth: StateFlow<T4>,
    fifth: StateFlow<T5>,
    scope: CoroutineScope,
    transform: (T1, T2, T3, T4, T5) -> R,
): StateFlow<R> =
    combine(first, second, third, fourth, fifth) { a, b, c, d, e -> transform(a, b, c, d, e) }
        .stateIn(scope, SharingStarted.Eagerly, transform(first.value, second.value, third.value, fourth.value, fifth.value))
