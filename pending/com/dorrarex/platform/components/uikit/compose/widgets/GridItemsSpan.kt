/*
 * Turns a per-item span function into a per-index one: it calls span on items[index] and rewraps
 * the returned GridSpan's value.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.GridSpan
import app.core.GridSpanScope

class GridItemsSpan(
    private val span: (GridSpanScope, Any?) -> Any?,
    private val items: List<Any?>,
) : Function2<GridSpanScope, Int, GridSpan> {
    override fun invoke(scope: GridSpanScope, index: Int) = GridSpan(invokeSpan(scope, index))

    fun invokeSpan(scope: GridSpanScope, index: Int): Long = (span(scope, items[index]) as GridSpan).value

}
