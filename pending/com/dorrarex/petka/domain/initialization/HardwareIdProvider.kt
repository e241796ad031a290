package com.dorrarex.petka.domain.initialization

import app.core.AppCoroutineScope
import app.core.CoroutineLauncher

internal class HardwareIdProvider(
    private val owner: AppInitializationInteractor,
) : suspend (AppCoroutineScope) -> String? {
    override suspend fun invoke(scope: AppCoroutineScope): String? {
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
