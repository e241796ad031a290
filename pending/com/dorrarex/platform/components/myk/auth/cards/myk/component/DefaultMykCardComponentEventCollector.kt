/*
 * Sorts a MykCardEvent for a DefaultMykCardComponent into one of four branches. Each branch is
 * tested in turn, and an event that matches none of them returns without any effect.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.AccountDeleteEvent
import app.core.DialogDismissEvent
import app.core.ErrorEvent
import app.core.LogoutEvent
import app.core.MykCardEvent

private class DefaultMykCardComponentEventCollector(
    private val component: DefaultMykCardComponent
) {

    suspend fun collect2(event: MykCardEvent) {
        if (event == LogoutEvent) {
            DefaultMykCardComponent.TAG
            throw NullPointerException()
        }
        // ErrorEvent is matched by type rather than by equality, so any error instance takes this
        // branch whatever data it carries.
        if (event is ErrorEvent) {
            DefaultMykCardComponent.TAG
            throw NullPointerException()
        }
        if (event == AccountDeleteEvent) {
            DefaultMykCardComponent.TAG
            throw NullPointerException()
        }
        if (event == DialogDismissEvent) {
            DefaultMykCardComponent.TAG
            throw NullPointerException()
        }
    }

}
