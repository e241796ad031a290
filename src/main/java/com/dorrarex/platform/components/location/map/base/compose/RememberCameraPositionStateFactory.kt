/*
 * Creates a CameraPositionState at DefaultCameraPosition and runs the initializer on it before
 * returning. This lets callers customise the state inside the creating lambda.
 */
package com.dorrarex.platform.components.location.map.base.compose

internal class RememberCameraPositionStateFactory(
    private val initializer: (CameraPositionState) -> Unit
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState =
        CameraPositionState(CameraPositionState.DefaultCameraPosition)
            .apply(initializer)
}
