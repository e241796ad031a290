/*
 * Routes a button action from the activation error dialog to the matching component method. The
 * screen marker captured at construction is forwarded only to the time-sync and tech-support help
 * navigations.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction
import app.core.DefaultTrialAutoActivationComponent
import app.core.ScreenMarker

internal class DefaultTrialAutoActivationComponentErrorActionHandler(
    private val component: DefaultTrialAutoActivationComponent,
    private val config: ScreenMarker
) : (ErrorActivationAction) -> Unit {
    override fun invoke(action: ErrorActivationAction) {
        // Any action not listed here falls into the else branch and is ignored.
        when(action) {
            ErrorActivationAction.HelpTimeNotSync -> component.toTimeSyncHelp(config)
            ErrorActivationAction.HelpTechSupport -> component.toTechSupportHelpById(config)
            ErrorActivationAction.BuyLicense -> component.goToBuy()
            ErrorActivationAction.Authorization -> component.authorize()
            ErrorActivationAction.Close -> component.close()
            ErrorActivationAction.Retry -> component.proceedActivation()
            ErrorActivationAction.GoToMyK -> component.goToMyK()
            else -> {}
        }
    }
}
