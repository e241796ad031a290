/*
 * Singleton function object that ignores every call to it.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

object PreviewNoOpAction5 : () -> Unit {
    override fun invoke() {}
}
