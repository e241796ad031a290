/*
 * Handles error-dialog intents for the auto-login executor: a TryAgain action retries login, and
 * any other action is ignored.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.ErrorDialogIntent
import app.core.ErrorIntent
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

internal suspend fun AutoLoginExecutor.executeErrorIntent(intent: ErrorIntent) {
    // Callers must pass an ErrorDialogIntent, because this cast throws otherwise.
    intent as ErrorDialogIntent
    when (intent.action) {
        ErrorDialogAction.TryAgain -> login()
        else -> Unit
    }
}
