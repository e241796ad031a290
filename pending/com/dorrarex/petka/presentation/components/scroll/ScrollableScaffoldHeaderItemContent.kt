/*
 * Renders the header item of the scaffold's lazy column. An outer box reports its measured size to
 * a ScrollableScaffoldContentHeaderHeightLambda, which writes into the shared
 * contentHeaderHeightPx state. An inner box fades the caller's header using an alpha from
 * toolbarAlpha. The animation type and scrollFraction are fixed when the object is built, so a
 * different fraction needs a new instance.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density

internal class ScrollableScaffoldHeaderItemContent(
    private val density: Density,
    private val contentHeaderPadding: PaddingValues,
    private val contentHeaderHeightPx: MutableIntState,
    private val toolbarAlphaAnimationType: ToolbarAlphaAnimationType,
    private val scrollFraction: Float,
    private val contentHeader: @Composable (paddings: PaddingValues) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Box(
            modifier = Modifier
                .onSizeChanged(
                    onSizeChanged = remember(density, contentHeaderPadding, contentHeaderHeightPx) {
                        ScrollableScaffoldContentHeaderHeightLambda(
                            density = density,
                            contentHeaderPadding = contentHeaderPadding,
                            contentHeaderHeightPx = contentHeaderHeightPx
                        )
                    }
                )
        ) {
            Box(
                modifier = Modifier
                    .alpha(
                        alpha = toolbarAlpha(
                            toolbarAlphaAnimationType,
                            1f,
                            1f - scrollFraction,
                            scrollFraction
                        )
                    )
            ) {
                // The header gets the same padding that the height callback subtracts from the
                // measured size.
                contentHeader.invoke(contentHeaderPadding)
            }
        }
    }
}
