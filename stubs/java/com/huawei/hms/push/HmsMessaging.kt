// Stand-in for HMS Push Kit (not served by any registry): the members this app calls, plain.
package com.huawei.hms.push

import android.content.Context
import com.huawei.hmf.tasks.Task
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ApiException

/** Switches Push Kit on or off; without HMS Core on the device both fail. */
class HmsMessaging private constructor(private val context: Context) {
    fun turnOnPush(): Task<Void?> = switchPush()

    fun turnOffPush(): Task<Void?> = switchPush()

    private fun switchPush(): Task<Void?> {
        val status = HuaweiApiAvailability.getInstance().isHuaweiMobileNoticeAvailable(context)
        return if (status == HuaweiApiAvailability.SUCCESS) Task.forResult(null) else Task.forException(ApiException(status))
    }

    companion object {
        const val DEFAULT_TOKEN_SCOPE = "HCM"

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = HmsMessaging(context.applicationContext)
    }
}
