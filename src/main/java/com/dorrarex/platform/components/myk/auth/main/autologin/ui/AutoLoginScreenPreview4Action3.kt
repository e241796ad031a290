/*
 * No-op callback; third action argument to AutoLoginScreen in AutoLoginScreenPreview4.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object AutoLoginScreenPreview4Action3 : () -> Unit {
    override fun invoke() {
    }
}
