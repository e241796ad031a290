/*
 * Reacts to clicks in the error dialog: only TryAgain acts, and what it retries depends on the
 * executor's current state.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import app.core.CheckCode
import app.core.DialogEvent
import app.core.OnActionClickedEvent
import app.core.RenewCodeAction
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

// On "try again" repeats the last action: code check or code renewal.
internal suspend fun SecretCodeExecutor.handleErrorAction(intent: DialogEvent) {
    val clickEvent = intent as OnActionClickedEvent
    when (clickEvent.action) {
        ErrorDialogAction.TryAgain -> {
            // state is read into a local val so that the smart cast to CheckCode, and with it
            // lastCode, works.
            onConfirmCode(
                when (val state = this.state) {
                    is CheckCode -> state.lastCode
                    RenewCodeAction -> {
                        renewCode()
                        // Exits before onConfirmCode, so a renewal never also submits a code.
                        return
                    }
                    else -> return
                },
            )
        }
        else -> Unit
    }
}
