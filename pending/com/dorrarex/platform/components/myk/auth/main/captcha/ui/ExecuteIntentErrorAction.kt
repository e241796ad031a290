/*
 * Handles a click on an error dialog action by retrying the failed step, which it picks from the
 * executor's current state.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.CaptchaInput
import app.core.CheckCaptcha
import kotlinx.coroutines.CoroutineScope
import app.core.NoCaptcha
import app.core.OnActionClicked4
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

internal class ExecuteIntentErrorAction(
    private val intent: CaptchaInput,
    private val executor: CaptchaExecutor
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with (scope) {
        // The intent must be an OnActionClicked4, or the cast throws; only TryAgain has an effect
        // and every other action is ignored.
        when ((intent as OnActionClicked4).action) {
            ErrorDialogAction.TryAgain -> {
                val state = executor.state
                // In CheckCaptcha the last submitted text is sent again, in NoCaptcha a fresh
                // captcha is requested, and any other state does nothing.
                if (state is CheckCaptcha) {
                    executor.onConfirmCaptcha(state.lastCaptcha)
                } else if (state == NoCaptcha) {
                    executor.renewCaptcha()
                }
            }
            else -> { }
        }
    }
}
