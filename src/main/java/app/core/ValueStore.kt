package app.core

import kotlinx.coroutines.DisposableHandle

/** A value that tells its observers of each change until their subscription is disposed. */
interface ValueStore<T : Any> {
    val value: T

    fun subscribe(observer: (T) -> Unit): DisposableHandle
}
