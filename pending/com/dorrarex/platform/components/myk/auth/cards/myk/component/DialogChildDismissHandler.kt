/*
 * Callback for a dismiss request on the error dialog, which logs it under
 * DefaultMykCardComponent's tag.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.Logger

internal class DialogChildDismissHandler(private val component: DefaultMykCardComponent) : () -> Unit {
    override fun invoke() {
        Logger.log(DefaultMykCardComponent.TAG.value(), "onDismissRequested error dialog")
        throw NullPointerException()
    }
}
