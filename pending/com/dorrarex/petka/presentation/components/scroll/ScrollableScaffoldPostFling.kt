/*
 * Snaps the list after a fling to either end of the collapsing range. That range's height is the
 * content header height minus the disappearing toolbar height. For example, with 300 and 100 the
 * range is 200, so scroll 80 snaps to 0, scroll 150 snaps to 200, and scroll 250 is left alone.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.p0

import app.core.IntStateHolder

import com.dorrarex.petka.presentation.utils.getScrollOffset

internal suspend fun postFlingSnap(
    lazyListState: androidx.compose.foundation.lazy.e,
    contentHeaderHeightPx: IntStateHolder,
    disappearingToolbarHeightPx: IntStateHolder,
    absoluteScrollPositionPx: IntStateHolder
) {
    val scroll = getScrollOffset(lazyListState)
    val toolbarHeight = (contentHeaderHeightPx as p0).j() - (disappearingToolbarHeightPx as p0).j()
    // snap to the nearer end of the collapsing range
    when {
        // Integer division rounds the halfway point down: a range of 201 gives 100.
        scroll < toolbarHeight / 2 -> {
            (absoluteScrollPositionPx as p0).l(0)
            lazyListState.f(0, 0)
        }

        // absoluteScrollPositionPx is given the same target that f receives, so the two stay in
        // step.
        scroll < toolbarHeight -> {
            (absoluteScrollPositionPx as p0).l(toolbarHeight)
            lazyListState.f(0, toolbarHeight)
        }
    }
}
