/*
 * A shared singleton callback that does nothing when it is invoked.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

private object MykStatementRequestDialogDefaultConfirm : Function0<Unit> {
    override fun invoke() {
    }
}
