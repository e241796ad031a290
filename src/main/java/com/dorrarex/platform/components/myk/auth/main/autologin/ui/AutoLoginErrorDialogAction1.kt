/*
 * No-op callback passed to AutoLoginErrorDialog as its first action.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object AutoLoginErrorDialogAction1 : () -> Unit {
    override fun invoke() {
    }
}
