package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composable

internal class ScrollableScaffoldBottomBarContent(
    private val canScrollForward: Boolean?,
    private val bottomBar: @Composable (canScroll: Boolean) -> Unit
) {

    // The bottom bar is only shown once the scroll state is known.
    @Composable
    operator fun invoke() {
        // Null means the scroll state is not known yet and nothing is drawn; false and true both
        // draw the bar.
        canScrollForward?.let { canScrollForwardValue ->
            bottomBar.invoke(canScrollForwardValue)
        }
    }
}
