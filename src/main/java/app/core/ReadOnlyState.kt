package app.core

import kotlinx.coroutines.flow.Flow

/** A flow of a state whose current value can also be read. */
interface ReadOnlyState<T> : Flow<T> {
    val value: T
}
