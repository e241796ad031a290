/*
 * Two composable helpers for the soft keyboard: one hides the keyboard when the user starts
 * dragging a lazy list, and the other exposes a Boolean State that says whether the IME is
 * showing. keyboardAsState casts the event source to MainActivity and installs a
 * KeyboardInsetsAnimationCallback for a view only the first time that view appears in the
 * activity's subscriber map. It then adds its listener to that view's list and removes it through
 * unsubscribe on dispose.
 */
package com.dorrarex.petka.presentation.utils

import android.view.View

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.dorrarex.petka.AnimationState
import com.dorrarex.petka.MainActivity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.core.KeyboardAnimationEventSource
import app.core.KeyboardInsetsAnimationCallback

@Composable
fun hideKeyboardOnScroll(lazyListState: LazyListState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The effect is keyed on lazyListState, so passing a different list state cancels the old
    // collection and starts a new one.
    LaunchedEffect(lazyListState) {
        launch {
            // Only DragInteraction.Start acts; stop, cancel and other interactions fall through to
            // the empty branch.
            lazyListState.interactionSource.interactions.collectLatest { item ->
                when (item) {
                    is DragInteraction.Start -> {
                        keyboardController?.hide()
                    }

                    else -> {}
                }
            }
        }
    }
}

@Composable
fun keyboardAsState(
    keyboardAnimationEventSource: KeyboardAnimationEventSource,
    stateFilter: List<AnimationState>
): State<Boolean> {
    val view = LocalView.current
    // Starts false and changes only when a matching animation event arrives, so the first value is
    // not read from the insets.
    val isKeyboardVisible = remember { mutableStateOf(false) }

    // Keyed only on view, so the listener keeps the stateFilter captured when this effect was
    // first created.
    DisposableEffect(view) {
        val listener: (AnimationState) -> Unit = { state ->
            if (state in stateFilter) {
                // The root insets are null when the view is not attached, and that case counts as
                // keyboard hidden.
                val insets = ViewCompat.getRootWindowInsets(view)
                isKeyboardVisible.value = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
            }
        }

        // Registers the insets animation callback once per view, then adds the listener for it
        val activity = keyboardAnimationEventSource as MainActivity
        val subscribers = activity.keyboardAnimationSubscribers
        if (!subscribers.containsKey(view)) {
            ViewCompat.setWindowInsetsAnimationCallback(view, KeyboardInsetsAnimationCallback(activity, view))
            subscribers[view] = ArrayList()
        }
        subscribers[view]?.add(listener)

        // Removes only this listener; the view's entry and the callback stay registered for later
        // subscribers.
        onDispose {
            keyboardAnimationEventSource.unsubscribe(view, listener)
        }
    }

    return isKeyboardVisible
}
