/*
 * Builds a MapView for a given Context and wires it into MapKit, the Android lifecycle and the
 * shared map state. A shared start counter starts MapKit only for the first live view. Each helper
 * object created here is stored as a view tag so that MapViewReleaseHandler can find it and undo
 * it later. The new YandexMapController is handed to both CameraPositionState and MapState, which
 * is how camera and map state reach this view.
 */
package com.dorrarex.platform.components.location.map.yandex

import android.content.Context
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

internal class MapViewFactory(
    private val cameraPositionState: CameraPositionState,
    private val mapState: MapState,
) : (Context) -> MapView {
    override fun invoke(context: Context): MapView {
        mapKitLifecycle(context)

        // Start MapKit when the first map view is created
        if (MapKitLifecycle.startCount.incrementAndGet() == 1) {
            Logger2.log(MapKitLifecycle.tag, "onStart")
            val mapKit = MapKitFactory.getInstance()
            mapKit.onStart()
        }

        val view = MapView(context)

        // Unregistered again when the view is released
        val componentCallbacks = MapViewComponentCallbacks(view)
        with(context) {
            registerComponentCallbacks(componentCallbacks)
        }

        view.setTag(
            R.id.platform__location__map__base__view_tag__component_callbacks,
            componentCallbacks,
        )

        // The view's own onStart and onStop are driven through this observer, and the attach
        // listener below is built around it.
        val lifecycleEventObserver = ComposeAndroidViewLifecycleEventObserver(
            "YandexMapView",
            onStart = MapViewStartAction(view),
            onStop = MapViewStopAction(view),
        )

        val attachListener = ComposeAndroidViewLifecycleAttachStateChangeListener(
            lifecycleEventObserver
        )
        view.addOnAttachStateChangeListener(attachListener)
        view.setTag(
            R.id.platform__location__map__base__view_tag__attach_state_change_listener,
            attachListener,
        )
        view.setTag(
            R.id.platform__location__map__base__view_tag__lifecycle_observer,
            lifecycleEventObserver,
        )

        val controller = YandexMapController(view.context, view.mapWindow)
        cameraPositionState.setController(controller)
        mapState.setController(controller)
        view.setTag(R.id.platform__location__map__base__view_tag__map_controller, controller)
        return view
    }
}
