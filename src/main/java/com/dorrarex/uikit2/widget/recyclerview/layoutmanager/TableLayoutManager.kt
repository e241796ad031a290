package com.dorrarex.uikit2.widget.recyclerview.layoutmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a RecyclerView's items out as a table of [columnCount] columns, row after row, each cell as large as its item
 * (Int.MAX_VALUE: one row). It does not scroll; the RecyclerView takes the table's size when it wraps its content.
 */
class TableLayoutManager(private val columnCount: Int) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var left = paddingLeft
        var top = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            if (position > 0 && position % columnCount == 0) {
                left = paddingLeft
                top += rowHeight
                rowHeight = 0
            }
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(view, left, top, left + width, top + height)
            left += width
            rowHeight = maxOf(rowHeight, height)
        }
    }
}
