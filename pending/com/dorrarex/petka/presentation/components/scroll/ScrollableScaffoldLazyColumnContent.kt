/*
 * Builds the lazy column's content as a LazyListScope receiver: one header item, then one item for
 * each entry in items. The header goes through ScrollableScaffoldHeaderItemContent, which shares
 * contentHeaderHeightPx with whoever reads it. Each entry's content type and content come from
 * ScrollableScaffoldItemTypeLambda and ScrollableScaffoldItemContentLambda, both built over the
 * same list. Implementing Function1 lets an instance be passed where a LazyListScope lambda is
 * expected.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density

internal class ScrollableScaffoldLazyColumnContent<T>(
    private val items: List<T>,
    private val density: Density,
    private val contentHeaderPadding: PaddingValues,
    private val contentHeaderHeightPx: MutableIntState,
    private val toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    private val scrollFraction: Float,
    private val contentHeader: @Composable (paddings: PaddingValues) -> Unit,
    private val itemsContent: @Composable (index: Int, item: T, paddings: PaddingValues) -> Unit,
    private val contentPadding: PaddingValues
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // The header wrapper is created on every invoke, so it captures the scrollFraction current
        // at that call.
        val headerItemContent = ScrollableScaffoldHeaderItemContent(
            density = density,
            contentHeaderPadding = contentHeaderPadding,
            contentHeaderHeightPx = contentHeaderHeightPx,
            toolbarAlphaAnimationType = toolbarAlphaAnimationType,
            scrollFraction = scrollFraction,
            contentHeader = contentHeader
        )
        with(lazyColumn) {
            // The header takes the first lazy-list position, so list entry 0 sits at position 1 in
            // the column.
            item {
                headerItemContent(this)
            }
            val itemCount = items.size
            val itemContentType = ScrollableScaffoldItemTypeLambda(items = items)
            val itemContentLambda = ScrollableScaffoldItemContentLambda(
                items = items,
                itemsContent = itemsContent,
                contentPadding = contentPadding
            )
            // With key null, items are identified by position. An empty list leaves only the
            // header.
            items(
                count = itemCount,
                key = null,
                contentType = itemContentType,
                itemContent = { index -> itemContentLambda(this, index) }
            )
        }
    }
}
