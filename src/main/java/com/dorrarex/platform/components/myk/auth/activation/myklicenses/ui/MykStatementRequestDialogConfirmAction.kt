/*
 * Passes a no-argument call on to the stored confirm callback and adds no behavior of its own.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

private class MykStatementRequestDialogConfirmAction(
    private val onConfirmButtonClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onConfirmButtonClick.invoke()
    }
}
