/*
 * Fetches the Ktag interactor from the owner's provider on every call; a wrong type throws
 * ClassCastException.
 */
package com.dorrarex.petka.domain.initialization

import app.core.KtagInteractor

internal class KtagInteractorProviderLambda(
    private val owner: AppInitializationInteractor,
) : () -> KtagInteractor {
    override fun invoke(): KtagInteractor =
        owner.ktagInteractorProvider.get() as KtagInteractor
}
