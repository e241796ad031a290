package com.dorrarex.petka.presentation.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import com.dorrarex.petka.AnimationState
import kotlinx.coroutines.CoroutineScope

@Composable
public fun Modifier.hideKeyboardOnScroll(lazyListState: LazyListState, coroutineScope: CoroutineScope) {
  val keyboard = LocalSoftwareKeyboardController.current
  // Keyed on the list state and run in the effect's scope, so a new list state cancels the
  // collector of the old one.
  LaunchedEffect(lazyListState) {
    this.hideKeyboardOnScroll(lazyListState, keyboard)
  }
}

// Stays false when the hosting activity cannot report keyboard animations.
@Composable
public inline fun keyboardAsState(stateFilter: List<AnimationState>): State<Boolean> {
  val isKeyboardVisible = rememberSaveable { mutableStateOf(false) }
  val view = LocalView.current
  val activity = findActivity(LocalContext.current) as? KeyboardOwner ?: return isKeyboardVisible
  // Keyed on the view, so the callback is registered again when the view changes.
  DisposableEffect(view) {
    val unregister = activity.run {
      view.rememberKeyboardAsStateCallback(stateFilter) { isVisible ->
        isKeyboardVisible.value = isVisible
      }
    }
    // Unregistering on dispose stops callbacks from writing into state that has left composition.
    onDispose { unregister() }
  }
  return isKeyboardVisible
}
