/*
 * Repeats registration until requestRegistration returns, then stores the returned id and source
 * in the interactor's state holders. Each attempt first suspends until reachability reports true.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class TokenRegistrationRetryAction(
    private val interactor: NotificationCenterInteractorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Retries the registration, waiting for the network and backing off between attempts
        while (true) {
            interactor.reachabilityObserver.observeReachability().first { it }

            try {
                val (registrationId, source) = interactor.requestRegistration()
                interactor.registrationIdState.value = registrationId
                interactor.serviceSourceState.value = source
                break
            } catch (e: Throwable) {
                // Each failed attempt waits the delay at retryIndex and then advances the index,
                // stopping at the last entry. With three delays, for example, attempts wait the
                // first, second, third, third… entries, and retryIndex is not reset here.
                delay(TimeUnit.SECONDS.toMillis(NotificationCenterInteractorImpl.retryDelaysSeconds.get(
                    interactor.retryIndex).toLong()))
                if (interactor.retryIndex < NotificationCenterInteractorImpl.retryDelaysSeconds.lastIndex) {
                    interactor.retryIndex++
                }
            }
        }
    }
}
