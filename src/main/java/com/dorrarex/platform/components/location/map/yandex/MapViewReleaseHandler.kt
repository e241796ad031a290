/*
 * Tears down a MapView built by MapViewFactory by reading back each helper that was stored as a
 * view tag. It detaches the controller from MapState and CameraPositionState, removes the attach
 * listener, destroys the lifecycle observer, unregisters the component callbacks and finally
 * decrements the shared start counter. Each tag is read with a safe cast, so a missing or
 * mismatched tag only skips that step.
 */
package com.dorrarex.platform.components.location.map.yandex

import androidx.lifecycle.Lifecycle
import app.core.Logger2
import app.core.MapKitLifecycle
import app.core.MapViewComponentCallbacks
import com.dorrarex.platform.components.common.ui.lifecycle.ComposeAndroidViewLifecycleAttachStateChangeListener
import com.dorrarex.platform.components.common.ui.lifecycle.ComposeAndroidViewLifecycleEventObserver
import com.dorrarex.platform.components.location.map.base.R
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import com.dorrarex.platform.components.location.map.base.compose.MapState
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView

internal class MapViewReleaseHandler(
    private val mapState: MapState,
    private val cameraPositionState: CameraPositionState,
) : (MapView) -> Unit {
    override fun invoke(view: MapView) {
        val controller = view.getTag(R.id.platform__location__map__base__view_tag__map_controller)
            as? YandexMapController
        if (controller != null) {
            mapState.resetController(controller)
            cameraPositionState.resetController(controller)
        }

        val attachListener = view.getTag(
            R.id.platform__location__map__base__view_tag__attach_state_change_listener
        ) as? ComposeAndroidViewLifecycleAttachStateChangeListener
        if (attachListener != null) {
            view.removeOnAttachStateChangeListener(attachListener)
        }

        val observer = view.getTag(
            R.id.platform__location__map__base__view_tag__lifecycle_observer,
        ) as? ComposeAndroidViewLifecycleEventObserver
        // Only an observer that has moved past INITIALIZED is driven to DESTROYED; one still at
        // INITIALIZED is left alone.
        if (observer != null && observer.currentState > Lifecycle.State.INITIALIZED) {
            Logger2.log(observer.logTag, "moveToDestroyedState")
            observer.moveToState(Lifecycle.State.DESTROYED)
        }

        val componentCallbacks = view.getTag(
            R.id.platform__location__map__base__view_tag__component_callbacks,
        ) as? MapViewComponentCallbacks
        if (componentCallbacks != null) {
            // view.context is the Context the factory built the view with, which is the same
            // Context these callbacks were registered on.
            view.context.unregisterComponentCallbacks(componentCallbacks)
        }

        val context = view.context
        mapKitLifecycle(context)

        // Stop MapKit when the last map view is released
        if (MapKitLifecycle.startCount.decrementAndGet() == 0) {
            Logger2.log(MapKitLifecycle.tag, "onStop")
            val mapKit = MapKitFactory.getInstance()
            mapKit.onStop()
        }
    }
}
