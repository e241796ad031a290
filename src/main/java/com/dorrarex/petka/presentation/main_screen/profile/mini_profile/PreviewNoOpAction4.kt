/*
 * No-argument callback object whose invoke body is empty.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

object PreviewNoOpAction4 : () -> Unit {
    override fun invoke() {}
}
