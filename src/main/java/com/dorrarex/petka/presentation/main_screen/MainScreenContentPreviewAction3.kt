/*
 * Another no-op () -> Unit, a single object shared by all callers.
 */
package com.dorrarex.petka.presentation.main_screen

private object MainScreenContentPreviewAction3 : () -> Unit {
    override fun invoke() {
    }
}
