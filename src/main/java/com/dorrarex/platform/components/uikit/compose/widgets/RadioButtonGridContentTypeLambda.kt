/*
 * Maps a grid index to a content type by passing the item at that index to contentType.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

internal class RadioButtonGridContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return this.contentType(this.items.get(p1))
    }
}
