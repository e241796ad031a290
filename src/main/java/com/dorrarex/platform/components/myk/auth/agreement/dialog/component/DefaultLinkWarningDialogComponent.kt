/*
 * Wraps an external-link warning dialog as a LinkWarningDialogComponent; each Render hands the
 * stored link and both callbacks unchanged to LinkWarningDialog.
 */
package com.dorrarex.platform.components.myk.auth.agreement.dialog.component

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext as ContentOwner
import app.core.LinkWarningDialogComponent
import androidx.compose.ui.Modifier as Modifier2
import com.dorrarex.platform.components.myk.auth.agreement.dialog.ui.LinkWarningDialog

/**
 * All ContentOwner members are delegated to the supplied context, so this class itself adds only
 * rendering.
 */
internal class DefaultLinkWarningDialogComponent(
    context: ContentOwner,
    private val link: String,
    private val onUserConfirmLink: (String) -> Unit,
    private val onDismissRequest: () -> Unit
) : LinkWarningDialogComponent, ContentOwner by context {
    @Composable
    override fun Render(
        modifier: Modifier2
    ) {
        LinkWarningDialog(
            link = link,
            onUserConfirmLink = onUserConfirmLink,
            onDismissRequest = onDismissRequest
        )
    }
}
