/*
 * Passes a no-argument call on to the stored dismiss callback and adds no behavior of its own.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

private class MykStatementRequestDialogDismissAction(
    private val onDismissButtonClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDismissButtonClick.invoke()
    }
}
