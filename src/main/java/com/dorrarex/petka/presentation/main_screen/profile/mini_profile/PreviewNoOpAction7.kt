/*
 * Shared callback whose invoke does nothing when it is called.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

object PreviewNoOpAction7 : () -> Unit {
    override fun invoke() {}
}
