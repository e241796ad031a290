package com.dorrarex.petka.domain.initialization

import kotlinx.coroutines.CoroutineScope
import app.core.CoroutineLauncher

internal class HardwareIdProvider(
    private val owner: AppInitializationInteractor,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // Runs the lookup on ioScope and waits for its result. The scope passed in is not used.
        val async = CoroutineLauncher.async(
            owner.ioScope,
            null,
            HardwareIdLookup(owner),
            3,
        )
        return async.awaitReceive()
    }
}
