/*
 * Wraps a mutable property so that each object's value is set only once.
 */
package app.core

import kotlin.reflect.KMutableProperty1

class PropertyAccessor(private val property: KMutableProperty1<Any, Any?>) : MutableKeyAccessor {

    override val name: String
        get() = property.name

    /**
     * Sets the value and returns null when unset, returns null if the value is equal, otherwise
     * returns the differing value.
     */
    override fun setOrGetExisting(obj: Any, value: Any): Any? {
        val prev = property.get(obj)
        if (prev == null) property.set(obj, value)
        else if (prev != value) return prev
        return null
    }

    fun getOrThrow(obj: Any): Any = property.get(obj) ?: throw IllegalStateException("Field ${property.name} is not set")
}
