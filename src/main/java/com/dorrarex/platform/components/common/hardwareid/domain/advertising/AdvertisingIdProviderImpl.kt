/*
 * Looks up a device advertising id, trying the Google client first and the Huawei client only when
 * the Google lookup yields null. Each lookup catches any exception and reports it as null, so
 * callers get either an id or null and never an error.
 */
package com.dorrarex.platform.components.common.hardwareid.domain.advertising

import app.core.AdvertisingInfo
import app.core.ContextHolder2
import app.core.HuaweiAdvertisingIdProvider
import app.core.HuaweiAdvertisingIdProviderImpl
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdvertisingIdProviderImpl(
    private val googleAdvertisingIdProvider: ContextHolder2,
    private val huaweiAdvertisingIdProvider: HuaweiAdvertisingIdProvider
) : AdvertisingInfo {
    override suspend fun getAdvertisingId(): String? {
        var adId: String? = getGoogleAdvertisingId()
        // Only null triggers the fallback, so an empty Google id is still returned in place of a
        // Huawei one.
        if (adId == null) {
            adId = getHuaweiAdvertisingId()
        }
        return adId
    }

    private suspend fun getGoogleAdvertisingId(): String? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(googleAdvertisingIdProvider.context).id
        } catch (e: Exception) {
            null
        }
    }

    private fun getHuaweiAdvertisingId(): String? {
        return try {
            val id = com.huawei.hms.ads.identifier.AdvertisingIdClient
                .getAdvertisingIdInfo(huaweiAdvertisingIdProvider.context).id
            // Ids matching the provider's pattern are not accepted.
            if (id != null && !HuaweiAdvertisingIdProviderImpl.invalidIdRegex.matches(id)) {
                id
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
