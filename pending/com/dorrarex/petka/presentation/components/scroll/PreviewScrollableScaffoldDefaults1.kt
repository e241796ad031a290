/*
 * Renders a preview of ScrollableScaffold with its default ON_CONTENT_HEADER_SCROLLED mode, a
 * square disappearing block and a long list. The top bar background uses the border colour at the
 * alpha the scaffold computes, so it fades in as scrolling passes the snap threshold.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun PreviewScrollableScaffoldDefaults() {
    UiKitTheme {
        ScrollableScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                defaultToolbarTitle(
                    text = "Title",
                    modifier = Modifier.background(
                        LocalUiKitColors.current.border.copy(alpha = it)
                    )
                )
            },
            disappearingToolbar = {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .background(LocalUiKitColors.current.border)
                )
            },
            content = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = it
                ) {
                    // Each of the 100 items emits the same ten Text lines, so all items share one
                    // height. That suits the scroll-distance estimate, which multiplies the first
                    // visible item's height by its index.
                    items(100) {
                        for (i in 1..10) {
                            Text(text = "Item $i ......")
                        }
                    }
                }
            }
        )
    }
}
