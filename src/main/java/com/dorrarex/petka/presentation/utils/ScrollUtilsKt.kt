/*
 * Helpers for lazy-list scrolling: an estimated pixel offset, and a modifier that scrolls to one
 * item while its element holds focus and the keyboard has finished animating in, relaunching the
 * scroll when either changes.
 */
package com.dorrarex.petka.presentation.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.dorrarex.petka.AnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Approximate scroll distance, assuming every item has the size of the first visible one.
public fun LazyListState.getScrollOffset(): Int {
  val itemSize = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
  // Example: index 3, item size 100, offset 20 gives 320; with no visible items the size is 0,
  // leaving only the offset.
  return firstVisibleItemIndex * itemSize + firstVisibleItemScrollOffset
}

@Composable
public fun Modifier.autoScrollOnFocus(
  lazyListState: LazyListState,
  index: Int,
  coroutineScope: CoroutineScope,
): Modifier {
  val shouldUpdateListener = listOf(AnimationState.ENDED)
  val isKeyboardVisible by keyboardAsState(shouldUpdateListener)
  var isFocused by rememberSaveable { mutableStateOf(false) }
  var scrollJob: Job? = null
  // Restarts whenever either key changes, cancelling the previous job first, so at most one scroll
  // runs.
  DisposableEffect(isKeyboardVisible, isFocused) {
    scrollJob?.cancel()
    scrollJob = if (isFocused && isKeyboardVisible) {
      coroutineScope.launch { lazyListState.scrollToItem(index) }
    } else {
      null
    }
    onDispose {
      scrollJob?.cancel()
      scrollJob = null
    }
  }
  return onFocusChanged { isFocused = it.isFocused }
}
