/*
 * Wraps the connection-banner callback in a function object that forwards each invocation straight
 * to it.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

class MiniProfileScreenKTagBannerAction(private val onKTagConnectionBannerClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onKTagConnectionBannerClick()
    }
}
