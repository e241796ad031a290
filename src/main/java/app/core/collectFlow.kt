package app.core

import kotlinx.coroutines.flow.Flow

/** Collects the flow, running [action] on each value. */
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collect { action(it) }
