/*
 * Maps a dialog-slot screen marker to the listener object that backs that dialog. Error screens
 * get an error dialog whose dismiss, action and close callbacks all lead back to the component,
 * while activation screens get a no-connection dialog.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component

import com.arkivanov.decompose.router.slot.dismiss
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.NoConnectionDialogComponent
import app.core.ActivationScreenConfig
import app.core.BaseListener3
import app.core.ContentOwner
import app.core.DefaultTrialAutoActivationComponent
import app.core.ErrorScreenConfig
import app.core.ScreenMarker

internal class DefaultTrialAutoActivationComponentDialogSlot(
    private val component: DefaultTrialAutoActivationComponent
) : (ScreenMarker, ContentOwner) -> BaseListener3 {
    override fun invoke(config: ScreenMarker, context: ContentOwner): BaseListener3 {
        return when(config) {
            // Of the two close callbacks, only the second unsubscribes the no-connection listener
            // before closing.
            ErrorScreenConfig -> context.createErrorDialog(
                component.dialogNavigation::dismiss,
                DefaultTrialAutoActivationComponentErrorActionHandler(component, config),
                DefaultTrialAutoActivationComponentDialogLambda3(component),
                DefaultTrialAutoActivationComponentDialogLambda4(component)
            )
            // Retry restarts auto-activation, and dismissal goes through onDismissDialog rather
            // than the navigation dismiss used for errors.
            ActivationScreenConfig -> NoConnectionDialogComponent(
                component::startTrialAutoActivation,
                { component.onDismissDialog() }
            )
        }
    }
}
