/*
 * No-op positive-button handler, passed to the error dialog in its preview.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object AutoLoginErrorDialogDefaultOnPositiveClick : () -> Unit {
    override fun invoke() = Unit
}
