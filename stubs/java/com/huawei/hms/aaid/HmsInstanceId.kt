// Stand-in for HMS Push Kit tokens (not served by any registry): the members this app calls, plain.
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ApiException

/** Asks HMS Core for the push token; without HMS Core on the device it fails. */
class HmsInstanceId private constructor(private val context: Context) {
    fun getToken(appId: String?, scope: String?): String {
        val status = HuaweiApiAvailability.getInstance().isHuaweiMobileNoticeAvailable(context)
        throw ApiException(if (status == HuaweiApiAvailability.SUCCESS) NO_TOKEN else status)
    }

    companion object {
        private const val NO_TOKEN = 907122030

        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId(context.applicationContext)
    }
}
