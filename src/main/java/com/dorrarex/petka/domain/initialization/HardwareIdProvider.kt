/*
 * Runs HardwareIdLookup as an async job in the owner's ioScope and awaits it; the job belongs to
 * ioScope, not the caller's scope.
 */
package com.dorrarex.petka.domain.initialization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class HardwareIdProvider(
    private val owner: AppInitializationInteractor,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val async = owner.ioScope.async(block = HardwareIdLookup(owner))
        return async.await()
    }
}
