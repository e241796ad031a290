/*
 * Handles an action picked in the error dialog of a DefaultMykCardComponent, logging it under the
 * component's tag.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import app.core.Logger

internal class DialogChildActionHandler(private val component: DefaultMykCardComponent) : (ErrorDialogAction) -> Unit {
    override fun invoke(action: ErrorDialogAction) {
        // The action is written into the message through its string form.
        Logger.log(DefaultMykCardComponent.TAG.value(), "onActionClicked error dialog $action")
        throw NullPointerException()
    }
}
