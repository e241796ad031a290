/*
 * Runs the auto-login executor's startup action by first reporting to analytics that auto sign-in
 * is available for the current type.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import app.core.RssAutoLoginType
import app.core.ShowErrorEvent
import app.core.toSignalMarker

internal suspend fun AutoLoginExecutor.executeAction() {
    mykWizardAnalyticsInteractor.autoSignInAvailable(args.autoLoginType.toSignalMarker())
    // Only an RssAutoLoginType emits an error event, with its registration title and description;
    // other types emit nothing.
    when(val autoLoginType = args.autoLoginType) {
        is RssAutoLoginType ->
            emit(
                ShowErrorEvent(
                    title = autoLoginType.registrationData.title,
                    message = autoLoginType.registrationData.description
                )
            )
        else -> Unit
    }
}
