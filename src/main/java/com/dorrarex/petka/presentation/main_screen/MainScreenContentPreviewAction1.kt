/*
 * An empty () -> Unit object; invoking it has no effect at all.
 */
package com.dorrarex.petka.presentation.main_screen

private object MainScreenContentPreviewAction1 : () -> Unit {
    override fun invoke() {
    }
}
