/*
 * Wraps the no-connection dialog as a ComposeComponent that holds the optional retry and dismiss
 * callbacks and passes them on each Render; a null onTryAgain leaves out the retry label.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.common.ui.ComposeComponent as BaseListener

class NoConnectionDialogComponent(
    private val onTryAgain: (() -> Unit)? = null,
    private val onDismissRequest: () -> Unit = {}
) : BaseListener {
    @Composable
    override fun Render(modifier: Modifier) {
        ActivationDialogs.NoConnectionDialog(
            onTryAgain = onTryAgain,
            onDismissRequest = onDismissRequest
        )
    }
}
