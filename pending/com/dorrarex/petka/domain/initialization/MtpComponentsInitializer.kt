/*
 * Suspends until the Myk connection interactor's events, passed through two TransformingFlow
 * stages, produce a value, then sets the owner's authCompleted to true.
 */
package com.dorrarex.petka.domain.initialization

import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import kotlinx.coroutines.CoroutineScope
import app.core.TransformingFlow
import kotlinx.coroutines.flow.first

internal class MtpComponentsInitializer(
    private val owner: AppInitializationInteractor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = (owner.mykConnectionInteractorProvider.get() as MykConnectionInteractorImpl).events
        val flow2 = TransformingFlow(flow, 14)
        val flow3 = TransformingFlow(flow2, 13)
        // first() stops collecting after one value; if the stream ends empty it throws, and
        // authCompleted stays unchanged.
        flow3.first()
        owner.authCompleted.value = java.lang.Boolean.TRUE
    }
}
