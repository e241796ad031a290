/*
 * Takes a Boolean, ignores it, and does nothing else.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

private object MiniProfilePreviewToggle : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
