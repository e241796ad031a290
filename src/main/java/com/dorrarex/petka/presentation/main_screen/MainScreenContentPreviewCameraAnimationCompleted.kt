/*
 * It takes a Long argument and discards it without any effect.
 */
package com.dorrarex.petka.presentation.main_screen

private object MainScreenContentPreviewCameraAnimationCompleted : (Long) -> Unit {
    override fun invoke(it: Long) {
    }
}
