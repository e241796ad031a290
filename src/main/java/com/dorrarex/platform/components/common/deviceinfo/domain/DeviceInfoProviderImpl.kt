/*
 * Supplies device details for DeviceInfoProvider, read from android.os.Build once when the
 * instance is constructed. The release wraps the OS release string in AppVersion. The name joins
 * manufacturer and model. The packageName is read from the context on first use.
 */
package com.dorrarex.platform.components.common.deviceinfo.domain

import android.content.Context
import android.os.Build
import app.core.AppVersion
import app.core.DeviceInfoProvider

internal class DeviceInfoProviderImpl(
    private val context: Context
) : DeviceInfoProvider {

    @Volatile
    private var cachedValue: Boolean? = null

    override val release = AppVersion(Build.VERSION.RELEASE)

    private val manufacturer = Build.MANUFACTURER
    override val model: String = Build.MODEL
    /**
     * Example: manufacturer "Google" with model "Pixel 7" gives "Google Pixel 7", while model
     * "Google Pixel" stays as is. This check is case-sensitive, unlike the manufacturer flags
     * below.
     */
    override val name = if (model.startsWith(manufacturer)) {
        model
    } else {
        "$manufacturer $model"
    }

    private val formatVersion = 3

    private val buildDisplay = Build.DISPLAY

    private val securityPatch = Build.VERSION.SECURITY_PATCH

    /**
     * Matching ignores case, so "XIAOMI" or "xiaomi" both set the flag.
     */
    private val isXiaomi = "Xiaomi".equals(manufacturer, ignoreCase = true)

    private val isHuawei = "Huawei".equals(manufacturer, ignoreCase = true)

    private val isMeizu = "Meizu".equals(manufacturer, ignoreCase = true)

    private val isAsus = "Asus".equals(manufacturer, ignoreCase = true)
    private val isMotoG = "Motorola".equals(manufacturer, ignoreCase = true)
    private val isZte = "Zte".equals(manufacturer, ignoreCase = true)
    private val isLenovo = "Lenovo".equals(manufacturer, ignoreCase = true)
    private val isSamsung = "Samsung".equals(manufacturer, ignoreCase = true)

    private val packageName by lazy {
        context.packageName
    }
}
