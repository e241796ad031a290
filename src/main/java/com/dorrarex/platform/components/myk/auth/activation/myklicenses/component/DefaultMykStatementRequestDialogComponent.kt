/*
 * Wraps three click callbacks into a statement-request dialog component. It renders through a
 * shared composable, which gets the component itself so it can call the callbacks.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as Modifier2
import app.core.StatementRequestDialogContent
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui.mykStatementRequestDialogContent

internal class DefaultMykStatementRequestDialogComponent(
    val onConfirmButtonClick: () -> Unit,
    val onDismissButtonClick: () -> Unit,
    val onAgreementClick: () -> Unit
) : StatementRequestDialogContent {

    @Composable
    override fun render(modifier: Modifier2) {
        mykStatementRequestDialogContent(component = this@DefaultMykStatementRequestDialogComponent)
    }
}
