/*
 * Does nothing when invoked; it serves as onSendRequest in
 * MykStatementRequestDialogContentLambda3.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

/* compiled from: MykStatementRequestDialogContent.kt */
object MykStatementRequestDialogContentLambda3Action1 : Function0<Unit> {
    override fun invoke() {
    }
}
