/*
 * Singleton no-op that AuthErrorDialog uses as its default onDismissRequest.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal object AuthErrorDialogLambda2 : () -> Unit {
    override fun invoke() {
    }
}
