/*
 * Turns an item-based span function into an index-based one. The scope and items[p2] go to span,
 * and its packedValue is rewrapped in a new ItemSpan.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.ItemSpan
import app.core.ItemSpanScope

internal class RadioButtonGridSpanLambda(
    private val span: Function2<ItemSpanScope, Any?, ItemSpan>,
    private val items: List<*>
) : Function2<ItemSpanScope, Int, ItemSpan> {
    override fun invoke(
        p1: ItemSpanScope,
        p2: Int
    ): ItemSpan {
        return ItemSpan(this.span.invoke(p1, this.items.get(p2)).packedValue)
    }
}
