// Stand-in for HMS tasks (not served by any registry): the members this app calls, plain.
package com.huawei.hmf.tasks

/** The outcome of an HMS call; listeners run at once, as the call has already ended. */
class Task<T> private constructor(private val result: T?, val exception: Exception?) {
    val isSuccessful: Boolean
        get() = exception == null

    fun addOnSuccessListener(listener: (T?) -> Unit): Task<T> = apply { if (isSuccessful) listener(result) }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> = apply { exception?.let(listener) }

    companion object {
        @JvmStatic
        fun <T> forResult(result: T?): Task<T> = Task(result, null)

        @JvmStatic
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
