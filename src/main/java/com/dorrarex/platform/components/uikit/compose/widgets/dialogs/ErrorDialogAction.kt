/*
 * Names three error dialog actions: close, try again, open sign-in.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

enum class ErrorDialogAction {
    Close,
    TryAgain,
    OpenSignIn
}
