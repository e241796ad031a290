/*
 * Shared index callback that ignores the index it receives.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

internal object PreviewNoOpIndexAction : (Int) -> Unit {

    override fun invoke(p1: Int) {

    }
}
