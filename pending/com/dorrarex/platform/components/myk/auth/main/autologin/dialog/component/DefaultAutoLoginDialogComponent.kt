/*
 * Wraps one auto-login dialog as a component. It keeps the dialog type and three click callbacks
 * given at construction and passes them unchanged to AutoLoginDialog on render, while lifecycle
 * and the other ContentOwner members are delegated to the context.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.dialog.component

import androidx.compose.runtime.Composable
import app.core.AutoLoginDialogType
import app.core.ContentOwner
import app.core.Modifier2
import com.dorrarex.platform.components.myk.auth.main.autologin.dialog.ui.AutoLoginDialog

class DefaultAutoLoginDialogComponent(
    context: ContentOwner,
    private val dialogType: AutoLoginDialogType,
    private val onPositiveClicked: () -> Unit,
    private val onNegativeClicked: () -> Unit,
    private val onDismissRequested: () -> Unit,
) :
    AutoLoginDialogComponent,
    ContentOwner by context {

    @Composable
    override fun Render(modifier: Modifier2) {
        AutoLoginDialog(
            type = dialogType,
            onPositiveClick = onPositiveClicked,
            onNegativeClick = onNegativeClicked,
            onDismissRequest = onDismissRequested
        )
    }
}
