/*
 * Ties a lazy list's state to a toolbar offset holder and two fling holders for the wrap-content
 * scaffold. Each pre-scroll event sets the toolbar holder from the offset computed from the list
 * state. After a fling, in any alpha mode other than ON_CONTENT_HEADER_SCROLLED, it launches the
 * wrap-content block on the given scope with the same four references. It differs from
 * ScrollableScaffoldNestedScrollConnection only in which block class it launches.
 */
package com.dorrarex.petka.presentation.components.scroll;

import androidx.compose.runtime.p0;

import kotlin.coroutines.Continuation;

import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.core.IntStateHolder;
import app.core.NestedScrollHandler;

import com.dorrarex.petka.presentation.utils.ScrollUtilsKt;

public final class ScrollableScaffoldWrapContentNestedScrollConnection implements NestedScrollHandler {
    public final androidx.compose.foundation.lazy.e listState;
    public final IntStateHolder toolbarOffsetState;
    public final ToolbarAlphaAnimationType alphaAnimationType;
    public final CoroutineScope coroutineScope;
    public final IntStateHolder firstFlingState;
    public final IntStateHolder secondFlingState;

    /**
     * Only stores the six references; the holders are shared with whoever passed them in, so their
     * updates are visible to that caller.
     */
    public ScrollableScaffoldWrapContentNestedScrollConnection(androidx.compose.foundation.lazy.e listState, IntStateHolder toolbarOffsetState, ToolbarAlphaAnimationType toolbarAlphaAnimationType, CoroutineScope coroutineScope, IntStateHolder firstFlingState, IntStateHolder secondFlingState) {
        this.listState = listState;
        this.toolbarOffsetState = toolbarOffsetState;
        this.alphaAnimationType = toolbarAlphaAnimationType;
        this.coroutineScope = coroutineScope;
        this.firstFlingState = firstFlingState;
        this.secondFlingState = secondFlingState;
    }

    // Keeps the toolbar offset in sync with the list's scroll position; consumes nothing.
    @Override
    public long onPreScroll(int source, long available) {
        ((p0) this.toolbarOffsetState).l(ScrollUtilsKt.getScrollOffset(this.listState));
        // Same result for every call; source and available are ignored, and toolbarOffsetState
        // must be a p0 at runtime for the cast above to succeed.
        return 0L;
    }

    @Override
    public Object onPostFling(long consumed, long available, Continuation continuation) {
        // This mode skips the launch entirely, so the fling holders are not handed to any block.
        if (this.alphaAnimationType == ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED) {
            return NestedScrollHandler.super.onPostFling(consumed, available, continuation);
        }
        CoroutineLauncher.launch(this.coroutineScope, null, null, new ScrollableScaffoldKt$ScrollableScaffoldWrapContent$nestedScrollConnection$1$1$onPostFling$2(this.listState, this.firstFlingState, this.secondFlingState, this.toolbarOffsetState, null), 3);
        // The return value matches the other branch exactly, so callers see no difference apart
        // from the launched block.
        return NestedScrollHandler.super.onPostFling(consumed, available, continuation);
    }
}
