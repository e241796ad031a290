/*
 * Fills a LazyListScope with one row per region. It registers regions.size items with no keys and
 * a content-type lookup through ItemsContentType and NoContentType. Each row is drawn by
 * ItemsItemContent, wrapped as a composable lambda instance.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.core.Region2

internal class RegionsLazyColumn(
    private val regions: List<Region2>,
    private val onRegionClicked: (Region2) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val regions = regions
        val onRegionClicked = onRegionClicked
        val contentType = NoContentType
        // An empty list registers zero items.
        val size = regions.size
        val itemContentType = ItemsContentType(contentType, regions)
        val itemContent = ItemsItemContent(regions, onRegionClicked)
        lazyColumn.items(
            count = size,
            key = null,
            contentType = itemContentType,
            itemContent = composableLambdaInstance(-632812321, true, itemContent),
        )
    }
}
