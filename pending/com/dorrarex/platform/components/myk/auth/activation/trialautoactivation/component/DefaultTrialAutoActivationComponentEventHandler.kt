/*
 * Suspending handler for store labels that turns each trial activation event into one component
 * call: a loading or snackbar effect, or an authorization, retry, link or close step.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import app.core.AuthorizationClick
import app.core.CloseClick
import app.core.DefaultTrialAutoActivationComponent
import app.core.GoToMyKClick
import app.core.RetryClick
import app.core.ShowErrorSnackbar
import app.core.ShowLoadingEvent
import app.core.TrialActivationEvent

internal class DefaultTrialAutoActivationComponentEventHandler(
    private val component: DefaultTrialAutoActivationComponent
) : suspend (TrialActivationEvent) -> Unit {
    override suspend fun invoke(event: TrialActivationEvent) {
        // Loading and snackbar events are matched by type, and only the loading one passes data
        // (its show flag); the four click events are compared as single objects.
        when(event) {
            is ShowLoadingEvent -> component.toggleLoadingDialog(event.show)
            is ShowErrorSnackbar -> component.showSnackbar()
            AuthorizationClick -> component.startAuthorization()
            RetryClick -> component.startActivation()
            GoToMyKClick -> component.goToUrl()
            CloseClick -> component.close()
        }
    }
}
