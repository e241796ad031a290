/*
 * Calls mykStatementRequestDialog with the three Lambda1 Action objects as onSendRequest, onCall
 * and onBack. Each of these has an empty invoke, so calling any of them does nothing. When changed
 * ANDed with 0xb is 2 and y() is true, only S() runs.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

/* compiled from: MykStatementRequestDialogContent.kt */
object MykStatementRequestDialogContentLambda1 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        if ((changed and 0xb) != 2 || !(composer as e).y()) {
            val onSendRequest = MykStatementRequestDialogContentLambda1Action1
            val onCall = MykStatementRequestDialogContentLambda1Action2
            val onBack = MykStatementRequestDialogContentLambda1Action3
            mykStatementRequestDialog(onSendRequest, onCall, onBack, composer, 438, 0)
            return
        }

        (composer as e).S()
    }
}
