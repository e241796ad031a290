/*
 * Exposes the repository's refresh-ticket flow as state and its activation-slots flow as events,
 * logging once when constructed.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class MykXmppInteractorImpl(
    repository: MykXmppRepository
) : MykXmppInteractor {
    init {
        Logger2.info("[Myk.Core]", "MykXmppInteractorImpl::init")
    }

    override val stateFlow: Flow<*> = repository.refreshTicketFlow
    override val eventFlow: Flow<*> = repository.activationSlotsFlow
}
