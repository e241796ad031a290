/*
 * Adapts the activation error snackbar to the shared ComposeComponent interface, imported here as
 * BaseListener. The error and dismiss callback are fixed at construction, and each Render call
 * shows the snackbar for them.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.common.ui.ComposeComponent as BaseListener
import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError

class ErrorSnackbarComponent(
    private val error: ActivationError,
    private val onDismissRequest: () -> Unit
) : BaseListener {
    @Composable
    override fun Render(modifier: Modifier) {
        ActivationDialogs.ErrorSnackbar(
            error = error,
            onDismissRequest = onDismissRequest
        )
    }
}
