/*
 * Waits ten seconds, then collects the interactor's ktags flow, handing each value to
 * ktagsObservingBlock; collectLatest cancels a still-running block when a newer value arrives.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class KtagsObservingAction(
    private val interactor: NotificationCenterInteractorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(10000L)

        interactor.ktagsInfoInteractor.observeKtags().collectLatest(interactor::ktagsObservingBlock)
    }
}
