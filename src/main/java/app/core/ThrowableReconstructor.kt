/*
 * Rebuilds an exception around a cause through a reflected constructor, with mode picking the
 * arguments: 0 gives message and cause, 1 gives message then initCause, 2 gives the cause, and any
 * other value gives none then initCause.
 */
package app.core

import java.lang.reflect.Constructor

private class ThrowableReconstructor(
    val constructor: Constructor<*>,
    val mode: Int
) : (Throwable) -> Throwable {
    override fun invoke(cause: Throwable): Throwable {
        return when (mode) {
            0 -> constructor.newInstance(cause.message, cause) as Throwable
            1 -> {
                val exception = constructor.newInstance(cause.message) as Throwable
                exception.initCause(cause)
                exception
            }
            2 -> constructor.newInstance(cause) as Throwable
            else -> {
                val exception = constructor.newInstance() as Throwable
                exception.initCause(cause)
                exception
            }
        }
    }
}
