/*
 * Callback taking no arguments that returns Unit and has no effect.
 */
package com.dorrarex.platform.components.myk.auth.dialog.auth.component.factory

internal object NoOpErrorDialogCallback : () -> Unit {
    override fun invoke() = Unit
}
