/*
 * Singleton callback that ignores any ErrorDialogAction; AuthErrorDialog uses it as its default
 * onAction.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal object AuthErrorDialogLambda1 : (ErrorDialogAction) -> Unit {
    override fun invoke(it: ErrorDialogAction) {
    }
}
