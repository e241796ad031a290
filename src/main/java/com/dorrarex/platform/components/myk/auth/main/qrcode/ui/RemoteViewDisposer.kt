/*
 * Tears down a RemoteView using the objects RemoteViewFactory stored in its tags under the same
 * ids. It pauses the view, removes the attach-state listener and moves the lifecycle observer to
 * DESTROYED.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import androidx.lifecycle.Lifecycle
import com.huawei.hms.hmsscankit.RemoteView
import com.dorrarex.platform.components.common.ui.lifecycle.ComposeAndroidViewLifecycleAttachStateChangeListener
import com.dorrarex.platform.components.common.ui.lifecycle.ComposeAndroidViewLifecycleEventObserver
import com.dorrarex.platform.components.myk.auth.presentation.R
import app.core.Logger

internal object RemoteViewDisposer : (RemoteView) -> Unit {

    override fun invoke(cameraView: RemoteView) {
        // Both tag lookups use safe casts, so a view missing a tag, or holding another type there,
        // skips that step. The observer is moved only when past INITIALIZED, and the move is
        // logged with its logTag.
        cameraView.onPause()

        // Remove attach state change listener
        (cameraView.getTag(R.id.platform__myk__auth__main_tag__attach_state_change_listener) as? ComposeAndroidViewLifecycleAttachStateChangeListener)
            ?.let(cameraView::removeOnAttachStateChangeListener)

        // Destroy lifecycle observer owner
        (cameraView.getTag(R.id.platform__myk__auth__main_tag__lifecycle_observer) as? ComposeAndroidViewLifecycleEventObserver)
            ?.takeIf { it.currentState > Lifecycle.State.INITIALIZED }
            ?.also { Logger.v(it.logTag, "moveToDestroyedState") }
            ?.moveToState(Lifecycle.State.DESTROYED)
    }
}
