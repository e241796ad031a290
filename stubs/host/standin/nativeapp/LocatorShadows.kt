// Stand-in for the native library "app": the service locator, its modules' registration, KSN
// (time, discovery, statistics), the network notifier and the cryptography wrapper, as Robolectric
// shadows of the wrappers' `external fun`s. Registration only records what it is given; the
// cryptography check refuses every signature (no licence ticket or signed data passes).
package standin.nativeapp

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.dorrarex.platform.wrappers.nativecore.locator.MobileServiceLocatorNativeInstance", isInAndroidSdk = false)
class ShadowMobileServiceLocatorNativeInstance {
    @Implementation
    protected fun createServiceLocatorNative(tracerProtectionEnabled: Boolean, dataDirectory: String): Long = NativeStandIn.newPointer()
}

@Implements(className = "com.dorrarex.platform.wrappers.myk.core.locator.MykCoreConfigurator", isInAndroidSdk = false)
class ShadowMykCoreConfigurator {
    @Implementation
    protected fun registerDependenciesMykCore(
        locatorPointer: Long, ucpDataPath: String, ucpProductLocale: String, appId: Int, ucpDeviceInventoryUrl: String,
        ucpDisUrl: String, ucpUisUrl: String, ucpPortalUrl: String, ucpUisRealmUrl: String, ucpPortalRealmUrl: String,
        ucpServiceId: Int, ucpDeviceName: String, ucpOsVersion: String, ucpDeviceType: Int, ucpOsType: Int,
        ucpHardwareIds: String, ucpInAppPurchaseUrl: String, vendorName: String, userDefinedDeviceName: String,
        ucpPartnerUisUrl: String, captchaServiceUrl: String, versionName: String, enableFeatureFlagsProvider: Boolean,
        deviceLocale: String,
    ) {
        NativeStandIn.portalUrl = ucpPortalUrl
        NativeStandIn.uisUrl = ucpUisUrl
        NativeStandIn.hardwareIdSha256 = ucpHardwareIds
        NativeStandIn.deviceName = ucpDeviceName
    }
}

@Implements(className = "com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper", isInAndroidSdk = false)
class ShadowKsnTimeControlWrapper {
    /** KSN time: the current time in whole seconds. */
    @Implementation
    protected fun getCurrentTimeNative(): Long = System.currentTimeMillis() / 1000
}

@Implements(className = "com.dorrarex.platform.wrappers.instrumental.cryptography.InstrumentalCryptographyWrapper", isInAndroidSdk = false)
class ShadowInstrumentalCryptographyWrapper {
    /** No signature is trusted: nothing signed can be unpacked. */
    @Implementation
    fun extractCms(data: ByteArray): ByteArray = throw SecurityException("CMS signature is not trusted")

    /** No signature is trusted. */
    @Implementation
    fun verifyCms(data: ByteArray, cas: Array<String>, timeUtcInMillis: Long): Boolean = false
}
