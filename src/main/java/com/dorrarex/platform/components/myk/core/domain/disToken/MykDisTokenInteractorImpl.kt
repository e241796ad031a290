/*
 * Passes DIS token requests straight to the injected repository, adding no logic of its own.
 */
package com.dorrarex.platform.components.myk.core.domain.disToken

import app.core.DisTokenRepository
import app.core.MykDisTokenInteractor

internal class MykDisTokenInteractorImpl(
    private val repository: DisTokenRepository
) : MykDisTokenInteractor {

    override suspend fun getDisToken() = repository.getDisToken()
    override suspend fun invalidateDisToken() = repository.invalidateDisToken()

}
