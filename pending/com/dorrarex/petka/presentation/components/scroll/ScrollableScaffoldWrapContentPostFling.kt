/*
 * Settles the list after a fling that stops inside the collapsible span, which is the header
 * height minus the disappearing toolbar height. It writes the chosen position to
 * absoluteScrollPositionPx before passing it to lazyListState.f for item 0.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.p0
import kotlinx.coroutines.CoroutineScope
import app.core.IntStateHolder
import com.dorrarex.petka.presentation.utils.getScrollOffset

internal suspend fun CoroutineScope.scrollableScaffoldWrapContentPostFling(
    lazyListState: LazyListState,
    contentHeaderHeightPx: IntStateHolder,
    disappearingToolbarHeightPx: IntStateHolder,
    absoluteScrollPositionPx: IntStateHolder,
) {
    val currentOffset = lazyListState.getScrollOffset()
    val height = (contentHeaderHeightPx as p0).j() - (disappearingToolbarHeightPx as p0).j()
    // Snap to the top or to the end of the collapsible header, whichever is closer
    when {
        // Example: a header of 300 and a toolbar of 100 give 200, so offset 80 goes to 0 and
        // offset 150 goes to 200. An offset of 200 or more matches neither branch and leaves
        // everything as is.
        currentOffset < height / 2 -> {
            (absoluteScrollPositionPx as p0).l(0)
            lazyListState.f(
                index = 0,
                scrollOffset = 0,
            )
        }
        currentOffset < height -> {
            (absoluteScrollPositionPx as p0).l(height)
            lazyListState.f(
                index = 0,
                scrollOffset = height
            )
        }
    }
}
