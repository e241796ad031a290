/*
 * Builds screens whose list scrolls under a fixed top overlay: a header item starts a LazyColumn,
 * and a toolbar box drawn over the list fades part of its content in as the header is scrolled
 * away. Both public layouts measure the header and toolbar heights with onSizeChanged. They share
 * those heights and a scroll offset holder with a nested scroll connection, then turn the offset
 * into a progress value from 0 to 1. That progress drives toolbarAlpha and, in the Scaffold
 * variant, is also passed to topBar. The bottom bar is held back until after the first composition
 * and then receives whether the list can still scroll forward.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import com.dorrarex.platform.components.uikit.compose.theme.LocalColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalTypography
import kotlin.math.max

/**
 * Wraps the list-item overload below with a one-element list, so content appears exactly once
 * after the header item and gets the same toolbar, progress and bottom bar handling.
 */
@Composable
fun ScrollableScaffold(
    toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    topBar: @Composable (Float) -> Unit = {},
    toolbar: @Composable () -> Unit = {},
    contentHeader: @Composable LazyItemScope.() -> Unit = {},
    disappearingToolbarContent: @Composable () -> Unit = {},
    bottomBar: @Composable (Boolean) -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = LocalColors.current.background,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable LazyItemScope.() -> Unit,
) {
    // The whole content is rendered as a single list item
    ScrollableScaffold(
        toolbarAlphaAnimationType = toolbarAlphaAnimationType,
        modifier = modifier,
        lazyListState = lazyListState,
        contentWindowInsets = contentWindowInsets,
        topBar = topBar,
        toolbar = toolbar,
        contentHeader = contentHeader,
        disappearingToolbarContent = disappearingToolbarContent,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        items = listOf(Unit),
        itemsContent = { _, _ -> content() },
    )
}

/**
 * Scaffold-based variant: the snackbar, FAB and insets go to the Material3 Scaffold, while the
 * header item, the items and the overlaid toolbar live in its padded body.
 */
@Composable
fun ScrollableScaffold(
    toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    topBar: @Composable (Float) -> Unit = {},
    toolbar: @Composable () -> Unit = {},
    contentHeader: @Composable LazyItemScope.() -> Unit = {},
    disappearingToolbarContent: @Composable () -> Unit = {},
    bottomBar: @Composable (Boolean) -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = LocalColors.current.background,
    contentColor: Color = contentColorFor(containerColor),
    items: List<Any?>,
    itemsContent: @Composable LazyItemScope.(index: Int, item: Any?) -> Unit,
) {
    // Measured pixel heights start at 0, so before the first layout pass the progress divisor
    // falls back to 1.
    val contentHeaderHeight = remember { mutableIntStateOf(0) }
    val toolbarHeight = remember { mutableIntStateOf(0) }
    // Only the nested scroll connection receives this holder; nothing else in this function writes
    // it, yet progress is read from it on every composition.
    val scrollOffset = remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // The effect below runs once the first composition is applied and flips this to true, which
    // triggers a recomposition where canScrollForward is read from the list state.
    var isLayoutReady by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        isLayoutReady = true
    }
    // Unknown until the first composition has passed
    val canScrollForward = if (isLayoutReady) lazyListState.canScrollForward else null
    // Keyed on lazyListState only, so a new connection is built only when a different list state
    // is passed in; the holders and scope it gets are remembered and keep their identity.
    val nestedScrollConnection = remember(lazyListState) {
        ScrollableScaffoldNestedScrollConnection(
            lazyListState,
            scrollOffset,
            toolbarAlphaAnimationType,
            coroutineScope,
            contentHeaderHeight,
            toolbarHeight,
        )
    }
    // Fraction of the collapsible distance scrolled, which is the header height minus the toolbar
    // height. For example, a 600 px header, a 200 px toolbar and a 100 px offset give 100 / 400 =
    // 0.25, while a 500 px offset gives 1.25, clamped to 1. If the header is no taller than the
    // toolbar, the divisor is 1, so any offset of 1 px or more gives 1.
    val progress = (scrollOffset.intValue.toFloat() / max(contentHeaderHeight.intValue - toolbarHeight.intValue, 1))
        .coerceIn(0f, 1f)
    Scaffold(
        modifier = modifier,
        topBar = { topBar(progress) },
        bottomBar = {
            if (canScrollForward != null) {
                // Not called while canScrollForward is null, so no bottom bar is laid out on the
                // first composition.
                bottomBar(canScrollForward)
            }
        },
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Scroll deltas from the list pass through the nested scroll connection; the header is
            // always list index 0.
            LazyColumn(
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                state = lazyListState,
            ) {
                item {
                    // Feeds the header's real height into contentHeaderHeight, so the progress
                    // range follows any change in header size.
                    Box(Modifier.onSizeChanged { contentHeaderHeight.intValue = it.height }) {
                        contentHeader()
                    }
                }
                // itemsContent receives each item's index within items, not its list position,
                // because the header item is added separately.
                itemsIndexed(items = items, itemContent = itemsContent)
            }
            // Declared after the LazyColumn in the same Box, so it draws over the top of the list;
            // its height, which covers the toolbar and the fading content, is the toolbarHeight
            // subtracted above.
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .onSizeChanged { toolbarHeight.intValue = it.height }
            ) {
                // Passes defaultAlpha 0 and targetAlpha = progress. ON_SCROLL_START fades towards
                // the current progress, for example 0.25 a quarter of the way.
                // ON_CONTENT_HEADER_SCROLLED stays at 0 until progress is exactly 1, then animates
                // to 1.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .alpha(toolbarAlpha(toolbarAlphaAnimationType, 0f, progress, progress))
                ) {
                    disappearingToolbarContent()
                }
                // Placed after the fading box, so it draws on top of that content and is never
                // faded itself.
                toolbar()
            }
        }
    }
}

/**
 * Variant without a Scaffold: the toolbar and bottom bar are overlays on the list, and no window
 * insets are applied.
 */
@Composable
fun ScrollableScaffoldWrapContent(
    toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    disappearingToolbarContent: @Composable () -> Unit = {},
    contentHeader: @Composable () -> Unit = {},
    toolbar: @Composable () -> Unit = {},
    bottomBar: @Composable (Boolean) -> Unit = {},
    content: @Composable LazyItemScope.() -> Unit,
) {
    val contentHeaderHeight = remember { mutableIntStateOf(0) }
    val toolbarHeight = remember { mutableIntStateOf(0) }
    // Stays 0 while canScrollForward is null, because the bar box is then empty, so the list has
    // no bottom padding until a bar is shown and measured.
    val bottomBarHeight = remember { mutableIntStateOf(0) }
    val scrollOffset = remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    var isLayoutReady by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        isLayoutReady = true
    }
    // Unknown until the first composition has passed
    val canScrollForward = if (isLayoutReady) lazyListState.canScrollForward else null
    // bottomBarHeight is not handed to the connection; it only feeds the list padding.
    val nestedScrollConnection = remember(lazyListState) {
        ScrollableScaffoldWrapContentNestedScrollConnection(
            lazyListState,
            scrollOffset,
            toolbarAlphaAnimationType,
            coroutineScope,
            contentHeaderHeight,
            toolbarHeight,
        )
    }
    val progress = (scrollOffset.intValue.toFloat() / max(contentHeaderHeight.intValue - toolbarHeight.intValue, 1))
        .coerceIn(0f, 1f)
    // Drawing order is set by zIndex rather than declaration order: the list sits at the default
    // 0, the toolbar at 1 and the bottom bar at 2.
    Box(modifier.fillMaxWidth()) {
        val density = LocalDensity.current
        // Keeps the list content clear of the bottom bar
        val listContentPadding = remember(bottomBarHeight.intValue) {
            PaddingValues(bottom = with(density) { bottomBarHeight.intValue.toDp() })
        }
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .zIndex(1f)
                .onSizeChanged { toolbarHeight.intValue = it.height }
        ) {
            // zIndex -1 only orders this box below toolbar() inside the toolbar Box; the parent's
            // zIndex 1 still keeps it above the list.
            Box(
                Modifier
                    .zIndex(-1f)
                    .fillMaxWidth()
                    .alpha(toolbarAlpha(toolbarAlphaAnimationType, 0f, progress, progress))
            ) {
                disappearingToolbarContent()
            }
            toolbar()
        }
        LazyColumn(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            state = lazyListState,
        ) {
            item {
                Box(Modifier.onSizeChanged { contentHeaderHeight.intValue = it.height }) {
                    contentHeader()
                }
            }
            item {
                Box(Modifier.padding(listContentPadding)) {
                    content()
                }
            }
        }
        // Each size change updates bottomBarHeight, which rebuilds listContentPadding.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .zIndex(2f)
                .onSizeChanged { bottomBarHeight.intValue = it.height }
        ) {
            if (canScrollForward != null) {
                bottomBar(canScrollForward)
            }
        }
    }
}

/**
 * fillMaxWidth gives the text the full width, so TextAlign.Center centers it across the parent.
 */
@Composable
@NonRestartableComposable
private fun CenteredText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = LocalTypography.current.body,
    )
}

/**
 * Both branches run animateFloatAsState with a 500 ms tween, so the alpha lags behind its target,
 * and the 0.05 visibility threshold lets the animation settle once it is that close.
 */
@Composable
private fun toolbarAlpha(
    toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    defaultAlpha: Float,
    targetAlpha: Float,
    scrollProgress: Float,
): Float =
    when (toolbarAlphaAnimationType) {
        // The target follows progress directly, so the alpha tracks scrolling continuously rather
        // than switching between two values.
        ToolbarAlphaAnimationType.ON_SCROLL_START -> {
            animateFloatAsState(
                targetValue = targetAlpha,
                animationSpec = tween(500),
                visibilityThreshold = 0.05f,
                label = "contentHeaderAlpha",
            ).value
        }

        // Any progress below 1 animates towards defaultAlpha.
        ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED -> {
            // Animates only once the content header has been scrolled away completely
            animateFloatAsState(
                targetValue = if (scrollProgress == 1f) targetAlpha else defaultAlpha,
                animationSpec = tween(500),
                visibilityThreshold = 0.05f,
                label = "contentHeaderAlpha",
            ).value
        }
    }
