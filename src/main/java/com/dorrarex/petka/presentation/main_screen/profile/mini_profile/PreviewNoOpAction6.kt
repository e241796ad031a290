/*
 * Callback object with an empty invoke that has no effect.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

object PreviewNoOpAction6 : () -> Unit {
    override fun invoke() {}
}
