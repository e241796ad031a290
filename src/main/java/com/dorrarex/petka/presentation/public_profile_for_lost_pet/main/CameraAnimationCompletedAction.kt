/*
 * Passes each received time mark straight to the wrapped camera-animation callback without
 * changing it.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal class CameraAnimationCompletedAction(
    private val onCameraAnimationCompleted: (timeMark: Long) -> Unit
): (Long) -> Unit {
    override operator fun invoke(userLocationUpdateTimeMark: Long) {
        onCameraAnimationCompleted.invoke(userLocationUpdateTimeMark)
    }
}
