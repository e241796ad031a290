/*
 * Holds every argument of a ScrollableScaffoldWrapContent call. When invoked with a composer, it
 * calls ScrollableScaffoldWrapContent again with those same values, so the composable can be run
 * again later without its original caller.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.BoxScope2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

private class ScrollableScaffoldWrapContentComposable(
    private val toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    private val modifier: Modifier,
    private val lazyListState: LazyListState,
    private val disappearingToolbar: @Composable () -> Unit,
    private val contentHeader: @Composable () -> Unit,
    private val staticToolbarContent: @Composable () -> Unit,
    private val bottomBar: @Composable (isVisible: Boolean) -> Unit,
    private val content: @Composable (BoxScope2) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer?, Int) -> Unit {
    /**
     * The stored changed flags get their lowest bit set with or 1 before BitPacking.packBits,
     * default is passed through unchanged, and a null composer is handed on as is.
     */
    override fun invoke(composer: Composer?, realChanged: Int) {
        // Re-runs the composable with the captured arguments; the incoming flags are ignored
        ScrollableScaffoldWrapContent(
            toolbarAlphaAnimationType,
            modifier,
            lazyListState,
            disappearingToolbar,
            contentHeader,
            staticToolbarContent,
            bottomBar,
            content,
            composer,
            BitPacking.packBits(changed or 1),
            default
        )
    }
}
