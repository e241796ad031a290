/*
 * Builds the key for an index by passing the index and items[index] to key; an out-of-range index
 * throws.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import kotlin.jvm.internal.Lambda

class CardsStackItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Lambda<Any>(1), Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
