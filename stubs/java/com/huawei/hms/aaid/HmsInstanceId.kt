// Stand-in for HMS Push Kit tokens (not served by any registry): the members this app calls, plain.
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ApiException

/** Asks HMS Core for the push token; without HMS Core on the device it fails. With it, the answer is empty and
 *  the token arrives later through HmsMessageService.onNewToken (as Push Kit does on older EMUI). */
class HmsInstanceId private constructor(private val context: Context) {
    fun getToken(appId: String?, scope: String?): String {
        val status = HuaweiApiAvailability.getInstance().isHuaweiMobileNoticeAvailable(context)
        if (status != HuaweiApiAvailability.SUCCESS) throw ApiException(status)
        return ""
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId(context.applicationContext)
    }
}
