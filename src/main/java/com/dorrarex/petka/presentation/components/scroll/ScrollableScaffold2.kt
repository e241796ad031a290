/*
 * Wraps the Material3 Scaffold so its top bar receives an alpha from 0f to 1f derived from
 * lazyListState, and its bottom bar receives whether that list can still scroll forward. The state
 * is only read here, so these values change only if the caller attaches the same LazyListState to
 * the list it shows in content. The alpha is held in derivedStateOf, so readers are notified only
 * when the computed fraction changes. Inside the Scaffold the four body slots are stacked in a
 * Column in a fixed order.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun ScrollableScaffold(
    toolbarAlphaAnimationType: ToolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    topBar: @Composable (alpha: Float) -> Unit = {},
    disappearingToolbar: @Composable () -> Unit = {},
    contentHeader: @Composable (PaddingValues) -> Unit = {},
    staticToolbarContent: @Composable () -> Unit = {},
    bottomBar: @Composable (isBottomBarVisible: Boolean) -> Unit = {},
    snackBarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (PaddingValues) -> Unit,
) {
    var hasActualScrollState by remember { mutableStateOf(false) }
    // Marks the scroll state as actual once the first composition has been applied.
    LaunchedEffect(Unit) {
        hasActualScrollState = true
    }
    // derivedStateOf recomputes the pixel sum from layout info when it is read, and reports a
    // change only when the total differs.
    val totalVisibleItemsHeight =
        remember { derivedStateOf { lazyListState.getTotalVisibleItemsHeight() } }
    val density = LocalDensity.current
    // At density 2.0 the 56dp threshold becomes 112px. It is a remember key, so a change in
    // density rebuilds the fraction.
    val snapThresholdPx = density.run { SNAP_SCROLL_THRESHOLD.dp.toPx() }
    val scrollFraction =
        remember(hasActualScrollState, snapThresholdPx) {
            derivedStateOf {
                when (toolbarAlphaAnimationType) {
                    ToolbarAlphaAnimationType.ON_SCROLL_START -> {
                        // Only the pixel offset within the first visible item is checked, which
                        // gives a hard switch between 0f and 1f with no fade.
                        when (lazyListState.firstVisibleItemScrollOffset > 0) {
                            true -> 1f
                            false -> 0f
                        }
                    }

                    ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED -> {
                        val offset = lazyListState.getRealScrollOffset()
                        // Example with a 100px threshold: offset 25 gives 0.25, offset 0 gives
                        // 0f, and offset 150 or any negative offset gives 1f.
                        val percentageScroll = when {
                            offset < 0 -> 1f
                            offset > snapThresholdPx -> 1f
                            offset == 0f -> 0f
                            else -> offset / snapThresholdPx
                        }
                        // With more than one item on screen, the bar stays transparent while the
                        // visible items overflow the viewport by no more than the threshold plus
                        // the scroll offset. For example, with viewport 800px, threshold 56px and
                        // offset 0, visible items totalling 840px give 784 <= 800, so 0f. Items
                        // totalling 1200px give 1144 > 800, so the fraction above is used.
                        if (
                            lazyListState.layoutInfo.visibleItemsInfo.size != 1 &&
                            totalVisibleItemsHeight.value - snapThresholdPx <=
                            lazyListState.layoutInfo.viewportSize.height + lazyListState.getRealScrollOffset()
                        ) {
                            0f
                        } else {
                            percentageScroll
                        }
                    }
                }
            }
        }.value

    // The bottom bar gets canScrollForward, which is true while more list content lies past the
    // end of the viewport.
    Scaffold(
        modifier = modifier,
        topBar = { topBar(scrollFraction) },
        bottomBar = { bottomBar(lazyListState.canScrollForward) },
        snackbarHost = snackBarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
    ) { paddingValues ->
        Column {
            // Only contentHeader and content receive the Scaffold padding. The disappearing
            // toolbar and static content are placed at the top of the Column without it.
            disappearingToolbar()
            staticToolbarContent()
            contentHeader(paddingValues)
            content(paddingValues)
        }
    }
}

/** How far the list has scrolled, in dp, before the top bar is fully opaque. */
private const val SNAP_SCROLL_THRESHOLD = 56

/** Sum of the heights of the items on screen. */
private fun LazyListState.getTotalVisibleItemsHeight(): Int =
    layoutInfo.visibleItemsInfo.sumOf { it.size }

/** Scroll distance in pixels, taking every item to be as high as the first visible one. */
private fun LazyListState.getRealScrollOffset(): Float {
    // With no visible items the size is 0 and only the in-item offset counts. Otherwise, index 3,
    // a 100px first item and an offset of 20 give 320.
    val itemSize = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
    return (firstVisibleItemIndex * itemSize + firstVisibleItemScrollOffset).toFloat()
}
