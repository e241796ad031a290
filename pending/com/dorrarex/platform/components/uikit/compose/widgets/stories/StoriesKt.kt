/*
 * Shows a list of composable stories in a horizontal pager, with a layer on top holding progress
 * indicators, a close button and two tap areas. One saved index, currentIndex, is the story the
 * indicators mark as current. It changes in three cases: the indicator interval ends (it advances,
 * wrapping to the start), a tap area's callback runs, or a scroll settles on a new page. While the
 * pager scrolls, a hold flag is raised and passed to the indicators. A userScrolled flag lets the
 * scroll watcher tell the settled-page collector which page changes to copy into the index.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.ui_kit.compose.R
import kotlinx.coroutines.launch

/**
 * Specific component
 *
 * @param modifier - modifier applied to the root container
 * @param onExitClick - top right "Exit" button
 * @param storyDurationInMillies - the duration of story showing, in mills time
 * @param stories - the composable contents of the stories
 *
 */
@Composable
fun StoriesPager(
    modifier: Modifier = Modifier,
    onExitClick: () -> Unit,
    storyDurationInMillies: Long,
    stories: List<@Composable () -> Unit>
) {
    //region State
    val pagerState: PagerState = rememberPagerState(
                                        pageCount = { stories.size }
                                    )
    // Tied to this composition, so the auto-advance scrolls launched below are cancelled when
    // StoriesPager leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    val isHoldingTap = remember { mutableStateOf(false) }
    // Only the scroll watcher below calls this, so the hold flag reflects whether the pager is
    // scrolling.
    val onHoldTap: (Boolean) -> Unit = { isHoldingTap.value = it }

    // Starts at the pager's current page, 0 on first creation, and is saveable so the index
    // outlives recreation alongside the pager state.
    val currentIndex = rememberSaveable { mutableIntStateOf(pagerState.currentPage) }
    val userScrolled = remember { mutableStateOf(false) }
    //endregion

    //region Gestures management
    LaunchedEffect(pagerState.isScrollInProgress) {
        // This is also true during animateScrollToPage, so auto-advance marks userScrolled as
        // well; the settled page written back then equals the target already stored in
        // currentIndex.
        if (pagerState.isScrollInProgress) {
            userScrolled.value = true
            onHoldTap(true)
        } else {
            onHoldTap(false)
        }
    }

    // Keyed on pagerState, so one collector runs for the pager's lifetime; snapshotFlow emits only
    // when settledPage changes.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .collect {
                // A page change caused by the user's swipe moves the current story index along
                if (userScrolled.value) {
                    currentIndex.intValue = it
                    // Cleared so a later settle not preceded by a scroll leaves currentIndex
                    // alone.
                    userScrolled.value = false
                }
            }
    }
    //endregion

    val contentWidthModifier = Modifier.width(dimensionResource(R.dimen.phone_max_content_width))

    //region Composition
    Box(modifier = modifier) {
        // The page count comes from the stories.size lambda given to rememberPagerState, so each
        // page index is valid in stories.
        HorizontalPager(state = pagerState) { page ->
            val story = stories[page]
            Box {
                storyContainer { story() }
            }
        }

        //region Layer with indicators and exit button
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.padding(16.dp))

                Row(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    listOfIndicators(
                        modifier = Modifier,
                        numberOfScreensTotal = stories.size,
                        screenNumberCurrent = currentIndex.intValue,
                        durationInMilliseconds = storyDurationInMillies,
                        holdAssigned = isHoldingTap.value,
                        onIntervalFinishedAutoScroll = {
                            coroutineScope.launch {
                                // Example with 3 stories: from index 1 it becomes 2 and the pager
                                // animates to page 2; from index 2 it becomes 3, fails the first
                                // check and is reset to 0 by the second.
                                currentIndex.intValue += 1
                                if (currentIndex.intValue < stories.size) {
                                    pagerState.animateScrollToPage(page = currentIndex.intValue)
                                }
                                // Reached only after advancing past the last story, so playback
                                // loops back to the first one.
                                if (currentIndex.intValue == stories.size) {
                                    currentIndex.intValue = 0
                                    pagerState.animateScrollToPage(page = 0)
                                }
                            }
                        }
                    )
                }

                // Weights 1 and 5 split the column's remaining height between the close-button row
                // and the tap-area row.
                Row(
                    modifier = contentWidthModifier
                        .weight(1f)
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // No content description is given, so accessibility services get no label for
                    // this close control.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.clickable(onClick = onExitClick),
                        alignment = Alignment.CenterEnd
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(5f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    storiesClickableField(coroutineScope = coroutineScope, pagerState = pagerState) {
                        // Example: on page 2 the index becomes 1; on page 0 it keeps its value.
                        // The lambda's result is the index after that step.
                        if (pagerState.currentPage > 0) currentIndex.intValue = pagerState.currentPage - 1
                        currentIndex.intValue
                    }

                    storiesClickableField(coroutineScope = coroutineScope, pagerState = pagerState) {
                        // On the last page the index is left as is; otherwise it becomes the next
                        // page, e.g. page 0 gives 1.
                        if (pagerState.currentPage < stories.lastIndex) currentIndex.intValue = pagerState.currentPage + 1
                        currentIndex.intValue
                    }
                }
            }
        }
        //endregion
    }
    //endregion
}
