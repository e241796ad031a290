/*
 * Empty action singleton; invoking it changes no state anywhere.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

private object MiniProfilePreviewAction7 : () -> Unit {
    override fun invoke() {}
}
