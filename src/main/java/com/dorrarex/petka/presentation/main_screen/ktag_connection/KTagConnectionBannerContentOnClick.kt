/*
 * Wraps an onClick callback so that each invocation forwards straight to it.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

internal class KTagConnectionBannerContentOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
