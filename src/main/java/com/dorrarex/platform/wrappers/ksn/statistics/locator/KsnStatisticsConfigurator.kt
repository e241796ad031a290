/*
 * Sets up native statistics code for a service locator during the first registration phase.
 * phase1RegisterPureDependencies first registers the native dependencies, then sends eleven
 * Android build fields as UTF-8 byte arrays, then parses the OS release into three integers for
 * setOsInfo. All three native calls get the same raw locator pointer. The second phase does
 * nothing.
 */
package com.dorrarex.platform.wrappers.ksn.statistics.locator

import androidx.annotation.Keep
import app.core.AdditionalInfo
import app.core.CoreConfigurator
import app.core.LocatorPointer
import java.nio.charset.StandardCharsets

@Keep
class KsnStatisticsConfigurator @JvmOverloads constructor(
        additionalInfo: AdditionalInfo? = null) : CoreConfigurator {
    /**
     * Native entry points; each takes the locator as a raw Long handle.
     */
    private external fun registerDependenciesKsnStatistics(locatorPointer : Long)
    /**
     * Strings are passed as UTF-8 bytes rather than String, and the argument order must match the
     * native implementation.
     */
    private external fun setDeviceAdditionalInfo( pLocator: Long, deviceName: ByteArray, display: ByteArray,
                                                  fingerprint: ByteArray, id:ByteArray, manufacturer:ByteArray,
                                                  model:ByteArray, product:ByteArray, type: ByteArray,
                                                  codename: ByteArray, incremental:ByteArray, release:ByteArray )
    private external fun setPartnerAdditionalInfo(locatorPointer: Long, partnerId: Int, partnerAppId: Int,
                                                  version : String, customization : String )
    private external fun setOsInfo( locator:Long, majorVersion : Int, minorVersion: Int, build : Int )

    private var additionalInfo: AdditionalInfo? = additionalInfo

    override fun phase1RegisterPureDependencies(serviceLocatorPointer: LocatorPointer) {
        this.registerDependenciesKsnStatistics( serviceLocatorPointer.locatorPointer )
        this.setDeviceAdditionalInfo( serviceLocatorPointer.locatorPointer,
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
            android.os.Build.VERSION.RELEASE.toByteArray(StandardCharsets.UTF_8))

        // Parse "major.minor.build" from the part of the release string before any 'b'
        val releaseStringList = android.os.Build.VERSION.RELEASE.split(Regex("b")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Each part stays 0 when it is missing or unparsable. For example, RELEASE "11" gives 11,
        // 0, 0 and "8.1.0" gives 8, 1, 0.
        var major = 0
        var minor = 0
        var build = 0
        // dropLastWhile strips trailing empty pieces, so an empty RELEASE yields an empty list
        // here and all three values stay 0.
        if ( !releaseStringList.isEmpty() ) {
            val versionStringList = releaseStringList[0].split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Any exception from toInt, such as for a piece like "2a", sets only that part to 0;
            // later parts are still parsed.
            if (!versionStringList.isEmpty()) major = try {
                versionStringList[0].toInt()
            } catch (e: Throwable) {
                0
            }
            if (versionStringList.size > 1) minor = try {
                versionStringList[1].toInt()
            } catch (e: Throwable) {
                0
            }
            if (versionStringList.size > 2) build = try {
                versionStringList[2].toInt()
            } catch (e: Throwable) {
                0
            }
        }
        // Always sent, so a release that fails to parse reaches the native side as 0, 0, 0.
        this.setOsInfo(serviceLocatorPointer.locatorPointer, major, minor, build )
    }

    override fun phase2RegisterDependentDependencies(serviceLocatorPointer: LocatorPointer) {
    }
}
