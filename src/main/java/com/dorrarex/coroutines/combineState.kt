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

/** Two states combined by [transform], shared in [scope] as [started] says; its first value comes from their current values. */
fun <T1, T2, R> combineState(
    first: StateFlow<T1>, second: StateFlow<T2>, scope: CoroutineScope, started: SharingStarted, transform: (T1, T2) -> R,
): StateFlow<R> = combine(first, second) { a, b -> transform(a, b) }.stateIn(scope, started, transform(first.value, second.value))

/** Seven states combined by [transform], shared in [scope] as [started] says; its first value comes from their current values. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combineState(
    first: StateFlow<T1>, second: StateFlow<T2>, third: StateFlow<T3>, fourth: StateFlow<T4>, fifth: StateFlow<T5>,
    sixth: StateFlow<T6>, seventh: StateFlow<T7>, scope: CoroutineScope, started: SharingStarted,
    transform: (T1, T2, T3, T4, T5, T6, T7) -> R,
): StateFlow<R> {
    val flows = listOf(first, second, third, fourth, fifth, sixth, seventh)
    val of = { v: List<Any?> -> transform(v[0] as T1, v[1] as T2, v[2] as T3, v[3] as T4, v[4] as T5, v[5] as T6, v[6] as T7) }
    return combine(flows) { of(it.toList()) }.stateIn(scope, started, of(flows.map { it.value }))
}

/** This state combined with two more by [transform], shared eagerly in [scope]; its first value comes from their current values. */
fun <T1, T2, T3, R> StateFlow<T1>.combineState(
    second: StateFlow<T2>, third: StateFlow<T3>, scope: CoroutineScope, transform: (T1, T2, T3) -> R,
): StateFlow<R> = combine(this, second, third, transform).stateIn(scope, SharingStarted.Eagerly, transform(value, second.value, third.value))
