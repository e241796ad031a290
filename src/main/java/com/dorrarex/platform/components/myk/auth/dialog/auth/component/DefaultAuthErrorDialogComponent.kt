/*
 * Wraps MykAuthErrorDialog as a component. The error type and both callbacks are fixed at
 * construction and passed through unchanged on every Render, so whoever creates the component
 * handles action clicks and dismiss requests.
 */
package com.dorrarex.platform.components.myk.auth.dialog.auth.component

import androidx.compose.runtime.Composable

import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.arkivanov.decompose.ComponentContext as ContentOwner
import androidx.compose.ui.Modifier as Modifier2
import app.core.MykAuthErrorDialogType

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import com.dorrarex.platform.components.myk.auth.dialog.auth.ui.MykAuthErrorDialog

internal class DefaultAuthErrorDialogComponent(
    componentContext: ContentOwner,
    private val dialogType: MykAuthErrorDialogType,
    private val onActionClicked: (ErrorDialogAction) -> Unit,
    private val onDismissRequested: () -> Unit,
) : ComposeComponent, ContentOwner by componentContext {

    @Composable
    override fun Render(modifier: Modifier2) {
        // The dialog decides when each callback fires; this class adds no state of its own.
        MykAuthErrorDialog(
            dialogType,
            onActionClicked,
            onDismissRequested
        )
    }
}
