/*
 * Provides an invisible tap target for a story pager. Each click launches a coroutine in the
 * caller's scope and jumps the pager without animation. onCountStory is called only when the click
 * happens, so it can compute the target from the pager's current state.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Область нажатия, по которой pager прокручивается до страницы, возвращаемой [onCountStory].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StoriesClickableField(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    onCountStory: () -> Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the Row's only child, weight(4f) gives this Box all of the Row's width regardless of
        // the value. The empty interaction source with a null indication removes any ripple,
        // keeping the area invisible.
        Box(
            modifier = Modifier
                .weight(4f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        coroutineScope.launch {
                            // scrollToPage is a suspend function, which is why the click launches
                            // it in coroutineScope rather than calling it directly.
                            pagerState.scrollToPage(onCountStory())
                        }
                    }
                )
        )
    }
}
