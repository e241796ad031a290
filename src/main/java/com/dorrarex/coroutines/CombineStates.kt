package com.dorrarex.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** This state and [other] combined by [transform], shared in [scope]; its first value comes from both current values. */
fun <T1, T2, R> StateFlow<T1>.combine(
    other: StateFlow<T2>,
    scope: CoroutineScope,
    started: SharingStarted,
    transform: (T1, T2) -> R,
): StateFlow<R> =
    kotlinx.coroutines.flow.combine(this, other) { first, second -> transform(first, second) }
        .stateIn(scope, started, transform(value, other.value))
