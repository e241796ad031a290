/*
 * Wraps the caller's onDismissRequest and calls it on each invocation; AuthErrorDialog gives it to
 * the alert as the dismissal handler.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal class AuthErrorDialogLambda3(
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismissRequest();
    }
}
