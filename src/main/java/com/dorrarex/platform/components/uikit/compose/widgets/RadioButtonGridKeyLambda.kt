/*
 * Maps a grid index to an item key by passing the item at that index to key.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

internal class RadioButtonGridKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return this.key(this.items.get(p1))
    }
}
