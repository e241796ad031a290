/*
 * Renders a preview of ScrollableScaffold in UiKitTheme with the ON_SCROLL_START alpha mode and
 * every slot filled with a labelled block, so you can see where each slot sits and what values the
 * scaffold passes down. The top bar prints the alpha it receives. The bottom bar prints its
 * visibility flag and draws a border only while that flag is true. The content is a ten-row
 * LazyColumn placed below the disappearing toolbar, the square static block and the content
 * header.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun PreviewScrollableScaffoldConcept() {
    UiKitTheme {
        // In ON_SCROLL_START mode the top bar text reads 0.0 until the first visible item is
        // scrolled by any pixel, then 1.0. The content header applies the Scaffold padding it
        // receives, while the disappearing toolbar and the static block take none.
        ScrollableScaffold(
            toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_SCROLL_START,
            modifier = Modifier.fillMaxSize(),
            topBar = {
                defaultToolbarTitle(
                    text = "Top bar $it",
                    modifier = Modifier.background(LocalUiKitColors.current.background)
                )
            },
            disappearingToolbar = {
                defaultToolbarTitle(
                    text = "Disappearing toolbar",
                    modifier = Modifier
                        .background(LocalUiKitColors.current.background)
                        .border(1.dp, LocalUiKitColors.current.border)
                )
            },
            contentHeader = {
                defaultToolbarTitle(
                    text = "Content header",
                    modifier = Modifier.padding(it)
                )
            },
            staticToolbarContent = {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .border(1.dp, LocalUiKitColors.current.background)
                        .background(LocalUiKitColors.current.border)
                )
            },
            bottomBar = { isBottomBarVisible ->
                defaultToolbarTitle(
                    text = "Bottom bar $isBottomBarVisible",
                    modifier = Modifier
                        .background(LocalUiKitColors.current.background)
                        .border(
                            1.dp,
                            if (isBottomBarVisible) LocalUiKitColors.current.border else Color.Transparent
                        )
                )
            },
            floatingActionButton = {}
        ) {
            LazyColumn() {
                // The loop runs while the list scope is built and adds ten separate items,
                // labelled Row 1 to Row 10.
                for (i in 1..10) {
                    item {
                        Text(
                            text = "Row $i",
                            Modifier
                                .border(1.dp, LocalUiKitColors.current.background)
                        )
                    }
                }
            }
        }
    }
}
