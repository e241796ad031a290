/*
 * Watches the proximity of every given ktag at once and runs the inner block on each reported
 * state.
 */
package com.dorrarex.petka.domain.notification_center

import app.core.Ktag
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

internal suspend fun NotificationCenterInteractorImpl.ktagsObservingBlock(ktags: List<Ktag>) {
    // onEach fires per flow as it emits, while the Unit transform discards values; collect
    // suspends until cancelled and returns at once for an empty list.
    combine(
        ktags
            .map {
                proximityObserver.observeIsKtagNear(it.mac)
                    .onEach { connected -> ktagsObservingInnerBlock(it, connected) }
            }
    ) { Unit }.collect()
}
