/*
 * Returns the id of whichever thread calls it.
 */
package app.core

object ThreadUtils {
    fun currentThreadId(): Long = Thread.currentThread().id
}
