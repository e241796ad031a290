// Stand-in for HMS Core availability (not served by any registry): the members this app calls, plain.
package com.huawei.hms.api

import android.content.Context
import android.content.pm.PackageManager

/** Tells whether HMS Core (package com.huawei.hwid) is installed on the device. */
class HuaweiApiAvailability private constructor() {
    fun isHuaweiMobileNoticeAvailable(context: Context): Int =
        try {
            context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0)
            SUCCESS
        } catch (e: PackageManager.NameNotFoundException) {
            SERVICE_MISSING
        }

    companion object {
        const val SUCCESS = 0
        const val SERVICE_MISSING = 1
        private const val HMS_CORE_PACKAGE = "com.huawei.hwid"
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
