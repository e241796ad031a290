/*
 * A shared singleton callback that does nothing when it is invoked.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

private object MykStatementRequestDialogDefaultDismiss : Function0<Unit> {
    override fun invoke() {
    }
}
