/*
 * Shared zero-argument callback whose invoke does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

internal object PreviewNoOpAction : () -> Unit {

    override fun invoke() {

    }
}
