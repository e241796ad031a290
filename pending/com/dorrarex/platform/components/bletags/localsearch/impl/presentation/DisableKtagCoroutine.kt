/*
 * Suspends while the ktag interactor runs the component's operation against its single tag device.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractor

internal suspend fun disableKtag(receiver: HncDevComponent) {
    receiver.run {
        with(receiver.ktagInteractor as KtagInteractor) {
            // Targets are replaced with only this tag before the operation runs; the cast above
            // throws if the interactor is another type.
            targetTags = listOf(this@run.tagDevice)

            runOperation(operation)
        }
    }
}
