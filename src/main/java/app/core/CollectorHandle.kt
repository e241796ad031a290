/*
 * Contract with a subscribe method taking a two-argument listener, plus dispose.
 */
package app.core

interface CollectorHandle {

    fun subscribe(listener: (Any?, Any?) -> Unit)

    fun dispose()
}
