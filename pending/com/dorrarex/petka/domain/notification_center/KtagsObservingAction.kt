package com.dorrarex.petka.domain.notification_center

import app.core.CoroutineScope2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class KtagsObservingAction(
    private val interactor: NotificationCenterInteractorImpl
) : suspend CoroutineScope2.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        delay(10000L)

        // collectLatest cancels handling of an older ktags value as soon as a newer one arrives.
        interactor.ktagsInfoInteractor.observeKtags().collectLatest(NotificationCenterInteractorImpl_ktagsStatusHandler(interactor))
    }
}
