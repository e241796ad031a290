/*
 * No-op negative-button handler, passed to the error dialog in its preview.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object AutoLoginErrorDialogDefaultOnNegativeClick : () -> Unit {
    override fun invoke() = Unit
}
