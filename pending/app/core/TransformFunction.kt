/*
 * Wraps a one-argument function and uses the integer kind to choose how the state given to invoke
 * is unpacked before the call or wrapped after it.
 */
package app.core

import app.core.eq8
import app.core.pv8

class TransformFunction(
    val function: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        when (kind) {
            0 -> function((state as eq8<*>).a)
            1 -> eq8(function(state as Any))
            2 -> function((state as pv8<*>).a)
            else -> {
                // For any other kind, a null state ends in null, because input!! throws inside the
                // try. A non-Throwable result or an exception from function also yields null.
                val input = state as Throwable?
                try {
                    val output = function(input) as Throwable
                    // The copy is only kept when it carries the original message.
                    if (input!!.message != output.message && output.message != input.toString()) {
                        null
                    } else {
                        output
                    }
                } catch (exception: Throwable) {
                    null
                }
            }
        }
}
