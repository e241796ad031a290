/*
 * Calls mykStatementRequestDialog with the three Lambda2 Action objects as onSendRequest, onCall
 * and onBack. Every one has an empty invoke, so the dialog's callbacks change nothing. Only S()
 * runs when the 0xb mask gives 2 and y() is true.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

/* compiled from: MykStatementRequestDialogContent.kt */
object MykStatementRequestDialogContentLambda2 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        if ((changed and 0xb) != 2 || !(composer as e).y()) {
            val onSendRequest = MykStatementRequestDialogContentLambda2Action1
            val onCall = MykStatementRequestDialogContentLambda2Action2
            val onBack = MykStatementRequestDialogContentLambda2Action3
            mykStatementRequestDialog(onSendRequest, onCall, onBack, composer, 438, 0)
            return
        }

        (composer as e).S()
    }
}
