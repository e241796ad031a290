package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The MyK XMPP channel's events as flows: [MykXmppInteractorImpl] hands on the repository's ticket
 * refreshes as [stateFlow] and its activation slot changes as [eventFlow].
 */
interface MykXmppInteractor {
    val stateFlow: Flow<*>
    val eventFlow: Flow<*>
}
