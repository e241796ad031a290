/*
 * Wraps the four arguments of AutoLoginErrorDialog in a composable function object, so a caller
 * can hold one value and compose the dialog later by invoking it.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.Composable

// Re-runs the dialog with the arguments it was first composed with.
internal class AutoLoginErrorDialogContent(
    private val titleDialogError: Int,
    private val onDismissRequest: () -> Unit,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match the parameter order of
        // AutoLoginErrorDialog.
        AutoLoginErrorDialog(
            titleDialogError,
            onDismissRequest,
            onPositiveButtonClick,
            onNegativeButtonClick
        )
    }
}
