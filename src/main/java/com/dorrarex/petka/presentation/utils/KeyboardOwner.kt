package com.dorrarex.petka.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.dorrarex.petka.AnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * An activity that reports the soft keyboard's insets animations to the views that ask
 * (keyboardAsState). The callback gets the keyboard's visibility once an animation event whose
 * state is in stateFilter arrives; the returned function unregisters it.
 */
interface KeyboardOwner {
    fun View.rememberKeyboardAsStateCallback(
        stateFilter: List<AnimationState>,
        onVisibilityChanged: (Boolean) -> Unit,
    ): () -> Unit
}

/**
 * The activity behind a Compose context, unwrapping ContextWrappers; null when there is none.
 */
fun findActivity(context: Context): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * Hides the soft keyboard as soon as the user starts dragging the list; other interactions are
 * ignored.
 */
fun CoroutineScope.hideKeyboardOnScroll(lazyListState: LazyListState, keyboard: SoftwareKeyboardController?) {
    launch {
        lazyListState.interactionSource.interactions.collectLatest { interaction ->
            if (interaction is DragInteraction.Start) keyboard?.hide()
        }
    }
}
