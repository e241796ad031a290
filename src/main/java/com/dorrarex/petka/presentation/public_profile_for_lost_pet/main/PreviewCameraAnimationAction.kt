/*
 * Time-mark callback that discards the value it receives and does nothing.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal object PreviewCameraAnimationAction : (Long) -> Unit {
    override operator fun invoke(timeMark: Long) = Unit
}
