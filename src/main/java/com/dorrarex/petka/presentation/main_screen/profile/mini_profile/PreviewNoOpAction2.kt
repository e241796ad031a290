/*
 * Singleton callback; invoking it has no effect and returns Unit.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

object PreviewNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
