/*
 * Wraps a dialog component as a () -> Unit that runs its dismissAction.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.MykStatementRequestDialogComponent
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykStatementRequestDialogComponent

private class DismissButtonClickRef(
    private val receiver: MykStatementRequestDialogComponent,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as DefaultMykStatementRequestDialogComponent).dismissAction.invoke()
    }
}
