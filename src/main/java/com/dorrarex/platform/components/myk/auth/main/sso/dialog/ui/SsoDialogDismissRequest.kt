/*
 * A no-argument wrapper that calls onDismissRequest once on each invocation.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

internal class SsoDialogDismissRequest(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() = onDismissRequest()
}
