package com.dorrarex.petka.domain.initialization

import com.dorrarex.petka.data.rss.client.RssManagerImpl
import kotlinx.coroutines.CoroutineScope
import app.core.LinkedAppServiceImpl

internal class HardwareIdLookup(
    private val owner: AppInitializationInteractor,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        try {
            // With no linked app service, the lookup returns null instead of failing.
            val linkedAppService = (owner.rssManager as RssManagerImpl).getLinkedAppService()
                ?: return null
            (linkedAppService as LinkedAppServiceImpl).callEvent(
                "com.dorrarex.remote.linkedapp.impl.EVENT_GET_HASH_OF_HARDWARE_ID",
                String::class.java,
            ) as? String
        } catch (e: Throwable) {
            // Any Throwable, including cancellation, becomes null. A reply that is not a String
            // also gives null.
            null
        }
}
