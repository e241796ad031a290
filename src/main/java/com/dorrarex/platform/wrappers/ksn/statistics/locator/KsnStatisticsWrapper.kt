/*
 * Lets code holding a built KsnStatisticsModule resend device details to the native side after
 * registration. Each refreshDeviceInfo call rereads the same eleven Android build fields that
 * KsnStatisticsConfigurator sends, encodes them as UTF-8, and passes them with a license type to
 * the native updateDeviceInfo using the module's locator pointer.
 */
package com.dorrarex.platform.wrappers.ksn.statistics.locator

import app.core.KsnStatisticsModule
import java.nio.charset.StandardCharsets

class KsnStatisticsWrapper(val module: KsnStatisticsModule) {

    /**
     * The argument order mirrors setDeviceAdditionalInfo with licenseType appended, and it must
     * match the native implementation.
     */
    private external fun updateDeviceInfo(locator: Long, deviceName: ByteArray, display: ByteArray,
                                          fingerprint: ByteArray, id:ByteArray, manufacturer:ByteArray,
                                          model:ByteArray, product:ByteArray, type: ByteArray,
                                          codename: ByteArray, incremental:ByteArray, release:ByteArray,
                                          licenseType: Int )

    /**
     * licenseType is forwarded unchanged; no range check happens here.
     */
    fun refreshDeviceInfo(licenseType: Int) {
        this.updateDeviceInfo(module.locatorPointer,
                android.os.Build.DEVICE.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.DISPLAY.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.FINGERPRINT.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.ID.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.MANUFACTURER.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.MODEL.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.PRODUCT.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.TYPE.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.VERSION.CODENAME.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.VERSION.INCREMENTAL.toByteArray(StandardCharsets.UTF_8),
                android.os.Build.VERSION.RELEASE.toByteArray(StandardCharsets.UTF_8),
                licenseType )
    }
}
