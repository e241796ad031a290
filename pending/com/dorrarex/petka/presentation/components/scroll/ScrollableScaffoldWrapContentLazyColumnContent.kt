/*
 * Fills a lazy column with two items, a header and the content. The header's outer Box reports its
 * size into contentHeaderHeightPx through a remembered listener, while an inner Box fades
 * contentHeader with toolbarAlpha. Because scrollFraction is captured as a plain Float, the fade
 * uses the fraction from when this object was built.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import app.core.BoxScope2
import app.core.Density
import app.core.IntStateHolder

private class ScrollableScaffoldWrapContentLazyColumnContent(
    private val density: Density,
    private val contentHeaderHeightPx: IntStateHolder,
    private val toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    private val scrollFraction: Float,
    private val contentHeader: @Composable () -> Unit,
    private val content: @Composable (BoxScope2) -> Unit,
    private val contentPadding: BoxScope2
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // Size is read on the outer Box and alpha is applied inside it, and alpha does not
            // change layout, so the reported height stays the full header height even when the
            // header is faded.
            Box(
                modifier = Modifier.onSizeChanged(
                    onSizeChanged = remember(density, contentHeaderHeightPx) {
                        // remember keeps one listener instance across recompositions until density
                        // or the holder changes.
                        contentHeightChangedListener(
                            density = density,
                            contentHeightPx = contentHeaderHeightPx
                        )
                    }
                ),
                contentAlignment = Alignment.TopStart,
                content = {
                    Box(
                        modifier = Modifier.alpha(
                            alpha = toolbarAlpha(
                                animationType = toolbarAlphaAnimationType,
                                scrollStartAlpha = 1f,
                                contentHeaderScrolledAlpha = 1f - scrollFraction,
                                contentScrollFraction = scrollFraction
                            )
                        ),
                        contentAlignment = Alignment.TopStart,
                        content = { contentHeader() }
                    )
                }
            )
        }
        // Content is item 1, so the header is item 0, which is the index the post-fling snap
        // targets.
        lazyColumn.item {
            content(contentPadding)
        }
    }
}
