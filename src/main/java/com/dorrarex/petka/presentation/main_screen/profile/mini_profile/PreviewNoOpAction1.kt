/*
 * Shared no-argument callback whose invoke does nothing and returns immediately.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

object PreviewNoOpAction1 : () -> Unit {
    override fun invoke() {}
}
