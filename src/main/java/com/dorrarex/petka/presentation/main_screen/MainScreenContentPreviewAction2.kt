/*
 * A do-nothing callback that fills a () -> Unit slot without side effects.
 */
package com.dorrarex.petka.presentation.main_screen

private object MainScreenContentPreviewAction2 : () -> Unit {
    override fun invoke() {
    }
}
