/*
 * Holds at most one map controller in Compose state, guarded by a lock on the holder. Setting a
 * different controller first cleans up the current one and then runs setupController. Resetting
 * only clears and cleans up if the given controller is still the current one. withController lets
 * callers read the current controller under the same lock.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import com.dorrarex.platform.components.location.map.yandex.YandexMapController

abstract class MapControllerHolder {

    private val tag = this::class.java.simpleName
    /**
     * Because this is Compose state, composition that reads it is notified when the controller
     * changes.
     */
    private val controllerState = mutableStateOf<MapController?>(null)

    protected abstract fun onControllerCleanup(controller: MapController)

    protected abstract fun setupController(controller: YandexMapController)

    fun resetController(controller: MapController) {
        Logger.log(tag, "resetController $controller")
        synchronized(this) {
            // A controller that has already been replaced is ignored, so onControllerCleanup never
            // runs for it twice.
            if (controllerState.value == controller) {
                controllerState.value = null
                Logger.log(tag, "cleanupController $controller")
                onControllerCleanup(controller)
            }
        }
    }

    fun setController(controller: YandexMapController) {
        Logger.log(tag, "setController $controller")
        // Kotlin's synchronized is reentrant, so the nested resetController call below can take
        // the same lock again.
        synchronized(this) {
            val currentController = controllerState.value
            // Passing the current controller again does nothing, and setupController is not rerun.
            if (currentController != controller) {
                if (currentController != null) {
                    resetController(currentController)
                }
                controllerState.value = controller
                Logger.log(tag, "setupController $controller")
                setupController(controller)
            }
        }
    }

    /**
     * The block runs while holding the lock and receives null when no controller is set.
     */
    fun withController(block: (MapController?) -> Unit) {
        synchronized(this) {
            block(controllerState.value)
        }
    }
}
