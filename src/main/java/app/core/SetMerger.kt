/*
 * Combines two sets into their union, with elements of old first.
 */
package app.core

import java.util.function.BiFunction

object SetMerger: BiFunction<Set<Any>, Set<Any>, Set<Any>> {
    override fun apply(old: Set<Any>, new: Set<Any>): Set<Any> {
        return old + new
    }

}
