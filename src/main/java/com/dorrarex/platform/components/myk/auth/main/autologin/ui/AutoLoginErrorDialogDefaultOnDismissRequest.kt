/*
 * No-op dismiss handler, passed to the error dialog in its preview.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object AutoLoginErrorDialogDefaultOnDismissRequest : () -> Unit {
    override fun invoke() = Unit
}
