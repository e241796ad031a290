/*
 * Wraps a dialog component as a () -> Unit that runs its confirmAction.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.MykStatementRequestDialogComponent
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykStatementRequestDialogComponent

private class ConfirmButtonClickRef(
    private val receiver: MykStatementRequestDialogComponent,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as DefaultMykStatementRequestDialogComponent).confirmAction.invoke()
    }
}
