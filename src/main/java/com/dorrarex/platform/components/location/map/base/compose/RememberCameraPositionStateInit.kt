/*
 * A no-op initializer that leaves the state at its default camera position.
 */
package com.dorrarex.platform.components.location.map.base.compose

internal object RememberCameraPositionStateInit : (CameraPositionState) -> Unit {
    override fun invoke(state: CameraPositionState) {}
}
