/*
 * Returns a null content type for every index; reading items[index] first makes an out-of-range
 * index throw.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import kotlin.jvm.internal.Lambda

class CardsStackItemContentType(
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
