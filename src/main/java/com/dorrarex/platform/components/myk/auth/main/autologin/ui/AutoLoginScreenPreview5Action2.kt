/*
 * No-op callback; second action argument to AutoLoginScreen in AutoLoginScreenPreview5.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal object AutoLoginScreenPreview5Action2 : () -> Unit {
    override fun invoke() {
    }
}
