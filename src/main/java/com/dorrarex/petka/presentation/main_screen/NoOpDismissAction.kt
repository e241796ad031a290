package com.dorrarex.petka.presentation.main_screen

/**
 * Shared dismiss callback whose invocation has no effect.
 */
object NoOpDismissAction : () -> Unit {
    override fun invoke() {
    }
}
