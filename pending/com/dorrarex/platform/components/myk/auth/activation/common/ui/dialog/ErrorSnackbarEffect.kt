/*
 * Suspends in snackbarHostState.a with a SnackbarMessage built from message, null, false and
 * SnackbarDuration.Long. It calls onDismissRequest only after that call returns.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.z2
import app.core.SnackbarMessage

internal suspend fun showErrorSnackbar(
    snackbarHostState: z2,
    message: String,
    onDismissRequest: () -> Unit
) {
    snackbarHostState.a(
        SnackbarMessage(
            message,
            null,
            false,
            SnackbarDuration.Long
        )
    )
    onDismissRequest()
}
