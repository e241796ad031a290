/*
 * Forwards token requests to the repository, always passing an empty string.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl

internal class MykTokenInteractorImpl(
    private val repository: MykRepositoryImpl
) {

    suspend fun requestToken() = repository.requestToken("")
}
