// Stand-in for HMS Ads Identifier (not served by any registry): the members this app calls, plain.
package com.huawei.hms.ads.identifier

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import java.io.IOException

/** Reads the OAID from HMS Core's identifier service; without HMS Core there is no service to ask. */
object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    @Throws(IOException::class)
    fun getAdvertisingIdInfo(context: Context): Info {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileNoticeAvailable(context) != HuaweiApiAvailability.SUCCESS) {
            throw IOException("HMS Core is not installed")
        }
        // This host has no HMS Core identifier service to bind to.
        throw IOException("HMS Core identifier service is not available")
    }
}
