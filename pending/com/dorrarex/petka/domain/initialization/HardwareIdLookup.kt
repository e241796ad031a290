package com.dorrarex.petka.domain.initialization

import app.core.RssManager
import kotlinx.coroutines.CoroutineScope

internal class HardwareIdLookup(
    private val owner: AppInitializationInteractor,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        try {
            // With no linked app service, the lookup returns null instead of failing.
            val linkedAppService = (owner.rssManager as RssManager).getLinkedAppService()
                ?: return null
            linkedAppService.requestData(
                "com.dorrarex.remote.linkedapp.impl.EVENT_GET_HASH_OF_HARDWARE_ID",
                String::class.java,
            )
        } catch (e: Throwable) {
            // Any Throwable, including cancellation, becomes null. A reply that is not a String
            // also gives null.
            null
        }
}
