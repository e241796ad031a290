package com.dorrarex.petka.presentation.components

import android.content.Context
import android.graphics.PixelFormat
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * A compose view shown in its own sub-window over the host view's window. The back key is routed
 * to onBackHandler.
 */
internal class FullScreenLayout(
    composeView: View,
    val onBackHandler: () -> Unit,
    parentComposition: CompositionContext,
    private val content: @Composable () -> Unit
) : AbstractComposeView(composeView.context) {
    val windowManager = composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val layoutParams = WindowManager.LayoutParams().apply {
        // Position the dialog relative to the container view
        type = WindowManager.LayoutParams.FIRST_SUB_WINDOW
        // A sub-window needs its parent's token, and applicationWindowToken is null until the host
        // view is attached.
        token = composeView.applicationWindowToken
        // Make the dialog take up the full width and height
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        // Make the underlying application window visible through any transparent parts
        format = PixelFormat.TRANSLUCENT
        // Apply animations for the dialog appearance and disappearance
        windowAnimations = android.R.style.Animation_Dialog
        // Let the window extend outside the screen bounds
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // Resize the window when the soft keyboard is shown
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }
    private val shouldCreateComposition: Boolean

    init {
        id = android.R.id.content
        // Copy the view tree owners from the host view
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Links to the caller's composition so CompositionLocals from the caller reach content.
        this.setParentCompositionContext(parentComposition)
        // Set after the parent context, so the composition is created on attach and sees that
        // parent.
        shouldCreateComposition = true
    }

    @Composable
    override fun Content() {
        content()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Keys other than back take the normal dispatch path.
        if (event?.keyCode != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)
        }

        // Handling KeyEvent_ACTION_DOWN is necessary in order to consume the entire hardware
        // key event. Otherwise, the KeyEvent_ACTION_UP key event could propagate to other
        // components of the app.
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // Tracking marks the matching UP event, so a back press that started elsewhere is
            // ignored.
            keyDispatcherState.startTracking(event, this)
            return true
        } else if (event.action == KeyEvent.ACTION_UP) {
            keyDispatcherState.handleUpEvent(event)
            // A canceled or untracked UP does not trigger back handling.
            if (event.isTracking && !event.isCanceled) {
                onBackHandler()
                return true
            }
        }
        // Repeated DOWN events and unhandled UP events fall through to the default dispatch.
        return super.dispatchKeyEvent(event)
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition
}
