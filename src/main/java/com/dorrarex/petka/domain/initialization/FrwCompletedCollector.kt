/*
 * Collects the owner's frwCompletedFlow until the calling coroutine is cancelled or the flow ends,
 * passing each value to a fresh BaseListenersActivator.
 */
package com.dorrarex.petka.domain.initialization

import kotlinx.coroutines.CoroutineScope

internal class FrwCompletedCollector(
    private val owner: AppInitializationInteractor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val frwCompletedFlow = owner.appPreferences.frwCompletedFlow
        frwCompletedFlow.collect { BaseListenersActivator(owner).invoke(it) }
    }
}
