/*
 * No-op dismiss callback; invoking it changes no state at all.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

private object ActivationProgressDialogDismiss : () -> Unit {
    override fun invoke() {
    }
}
