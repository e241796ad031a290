/*
 * Callback run when the delete-account dialog is dismissed, which logs the dismissal under
 * DefaultMykCardComponent's tag.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.Logger

internal class DialogChildDismissDeleteHandler(private val component: DefaultMykCardComponent) : () -> Unit {
    override fun invoke() {
        Logger.log(DefaultMykCardComponent.TAG.value(), "onDismiss delete account dialog")
        throw NullPointerException()
    }
}
