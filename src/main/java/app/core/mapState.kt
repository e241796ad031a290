package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** This state mapped by [transform], shared in [scope]; its first value is mapped from the current one. */
fun <T, R> StateFlow<T>.mapState(scope: CoroutineScope, started: SharingStarted, transform: (T) -> R): StateFlow<R> =
    map { transform(it) }.stateIn(scope, started, transform(value))
