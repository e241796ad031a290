/*
 * Coroutine context element carrying a name; the companion Key lets code fetch it with
 * context[CoroutineNameElement], and equality and hash use the name only.
 */
package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public class CoroutineNameElement(
    public val name: String
) : AbstractCoroutineContextElement(Key) {

    public companion object Key : CoroutineContext.Key<CoroutineNameElement>

    override fun equals(other: Any?): Boolean =
        this === other || other is CoroutineNameElement && name == other.name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"
}
