/*
 * Adapts the SsoDialog composable to the SsoDialogComponent interface: Render draws the dialog for
 * the stored dialog type and hands action clicks and dismiss requests to the callbacks given at
 * construction.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.component

import androidx.compose.runtime.Composable
import app.core.ContentOwner
import app.core.Modifier2
import app.core.SsoDialogComponent
import app.core.SsoDialogType
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialog
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialogAction

/**
 * ContentOwner is implemented by delegating its members to the passed context.
 */
class DefaultSsoDialogComponent(
    context: ContentOwner,
    private val ssoDialogType: SsoDialogType,
    private val onActionClick: (SsoDialogAction) -> Unit,
    private val onDismissRequest: () -> Unit,
) : SsoDialogComponent, ContentOwner by context {

    @Composable
    override fun Render(modifier: Modifier2) {
        SsoDialog(
            ssoDialogType = ssoDialogType,
            onActionClick = onActionClick,
            onDismissRequest = onDismissRequest
        )
    }
}
