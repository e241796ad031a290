/*
 * Wraps a dialog component as a () -> Unit that runs its agreementAction.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.MykStatementRequestDialogComponent
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykStatementRequestDialogComponent

private class AgreementClickRef(
    private val receiver: MykStatementRequestDialogComponent,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as DefaultMykStatementRequestDialogComponent).agreementAction.invoke()
    }
}
