/*
 * Connects a ComposeAndroidViewLifecycleEventObserver to the view-tree lifecycle of a view while
 * that view is attached to a window. On attach, the observer is added to the owner's lifecycle and
 * that lifecycle is remembered. On detach, the observer is removed from the remembered lifecycle
 * and lowered to CREATED.
 */
package com.dorrarex.platform.components.common.ui.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.core.Logger2

/**
 * Listener that subscribes [lifecycleObserver] to the view tree lifecycle while
 * the view is attached to a window.
 */
class ComposeAndroidViewLifecycleAttachStateChangeListener(
    private val lifecycleObserver: ComposeAndroidViewLifecycleEventObserver,
) : View.OnAttachStateChangeListener {

    /**
     * Remembers the lifecycle used at attach, so detach removes the observer from the same one. It
     * is null when no owner was found.
     */
    private var currentLifecycle: Lifecycle? = null

    override fun onViewAttachedToWindow(view: View) {
        view.findViewTreeLifecycleOwner()?.lifecycle.also { attachedLifecycle ->
            attachedLifecycle?.addObserver(lifecycleObserver)
        }.let { attachedLifecycle ->
            currentLifecycle = attachedLifecycle
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        currentLifecycle?.removeObserver(lifecycleObserver)
        currentLifecycle = null

        // Example: a resumed observer receives ON_PAUSE and then ON_STOP here, leaving it CREATED
        // and ready to resume on the next attach.
        if (lifecycleObserver.currentState > Lifecycle.State.CREATED) {
            Logger2.d(lifecycleObserver.logTag, "moveToBaseState")
            lifecycleObserver.moveToState(Lifecycle.State.CREATED)
        }
    }
}
