/*
 * Fills the lazy grid with four radio button cells, one for each combination of selected and
 * enabled. The grid receives the item count, a content-type lookup and the cell-drawing lambda.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.Sentinel

internal object RadioButtonGridLayoutContent : Function1<androidx.compose.foundation.lazy.grid.d, Unit> {
    override fun invoke(p1: androidx.compose.foundation.lazy.grid.d) {
        // The array order fixes cell positions: index 0 is selected and enabled, and index 3 is
        // neither.
        val objArr: Array<Pair<Boolean, Boolean>> = arrayOf(true to true, true to false, false to true, false to false)
        val items: List<Pair<Boolean, Boolean>> = listOf(*objArr)
        val contentType = RadioButtonGridNoContentType
        val size: Int = items.size
        val contentTypeLambda = RadioButtonGridContentTypeLambda(contentType, items)
        val itemContent = RadioButtonGridItemContent(items)
        val sentinel: Any? = Sentinel.value
        val composableItemContent = androidx.compose.runtime.internal.a(699646206, itemContent, true)
        (p1 as androidx.compose.foundation.lazy.grid.b).s(
            size,
            null,
            null,
            contentTypeLambda,
            composableItemContent
        )
    }
}
