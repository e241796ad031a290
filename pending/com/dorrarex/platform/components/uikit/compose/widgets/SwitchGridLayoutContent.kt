/*
 * Fills a lazy grid with six switch cells. Each pair of an enabled flag and a state becomes one
 * cell drawn by GridItemContent, with no keys, default spans and a null content type for every
 * cell.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.core.OffState
import app.core.OnState
import app.core.SourceWrapper
import app.core.SwitchState

internal object SwitchGridLayoutContent : (LazyGridScope) -> Unit {

    override fun invoke(lazyGridScope: LazyGridScope) {
        // The states cover on and off, both plain and wrapped in SourceWrapper, and the last of
        // each three is disabled.
        val items: List<Pair<Boolean, SwitchState>> = listOf(
            true to OnState,
            true to SourceWrapper(OnState),
            false to OnState,
            true to OffState,
            true to SourceWrapper(OffState),
            false to OffState,
        )
        lazyGridScope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = GridItemContentTypeProvider(GridItemDefaultKey, items),
            itemContent = ComposableLambdaImpl(key = 699646206, tracked = true, block = GridItemContent(items)),
        )
    }

}
