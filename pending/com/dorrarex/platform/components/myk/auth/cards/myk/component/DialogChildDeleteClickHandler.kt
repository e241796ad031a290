/*
 * Callback for the delete button of the delete-account dialog, which logs the click under
 * DefaultMykCardComponent's tag.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.Logger

internal class DialogChildDeleteClickHandler(private val component: DefaultMykCardComponent) : () -> Unit {
    override fun invoke() {
        Logger.log(DefaultMykCardComponent.TAG.value(), "onDeleteClick delete account dialog")
        throw NullPointerException()
    }
}
