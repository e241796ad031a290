/*
 * Boolean callback object that ignores the value it is given.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

object PreviewNoOpToggle : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {}
}
