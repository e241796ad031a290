package com.dorrarex.petka.domain.initialization

import kotlinx.coroutines.CoroutineScope
import app.core.AppPreferencesRepository
import app.core.FlowUtils

internal class FrwCompletedCollector(
    private val owner: AppInitializationInteractor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every emitted value is handed to BaseListenersActivator for as long as the flow keeps
        // emitting.
        val frwCompletedFlow = (owner.appPreferences as AppPreferencesRepository).frwCompletedFlow()
        FlowUtils.collect(frwCompletedFlow, BaseListenersActivator(owner))
    }
}
