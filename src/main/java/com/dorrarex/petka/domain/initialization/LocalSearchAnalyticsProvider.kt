/*
 * Fetches the local search analytics interactor from the owner's provider on each call, casting
 * it; another type throws ClassCastException.
 */
package com.dorrarex.petka.domain.initialization

import app.core.LocalSearchAnalyticsInteractor

internal class LocalSearchAnalyticsProvider(
    private val owner: AppInitializationInteractor,
) : () -> LocalSearchAnalyticsInteractor {
    override fun invoke(): LocalSearchAnalyticsInteractor =
        owner.localSearchAnalyticsInteractorProvider.get() as LocalSearchAnalyticsInteractor
}
