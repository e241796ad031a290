/*
 * Supplies the native core with its startup settings during locator registration. Phase 1 reads
 * the device config from the provider, adds the data directory, locale and infrastructure URLs
 * from MykCoreConfig, and hands everything to native code in a single call along with the locator
 * pointer. Phase 2 does nothing, so all registration happens in phase 1.
 */
package com.dorrarex.platform.wrappers.myk.core.locator

import androidx.annotation.Keep
import app.core.ConfigProvider
import app.core.CoreConfigurator
import app.core.LocatorPointer
import app.core.MykCoreConfig
import app.core.NativeHardwareIdProvider
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

@Keep
internal class MykCoreConfigurator(
    private val configuration: MykCoreConfig,
    private val mykConnectConfigProvider: ConfigProvider,
    private val nativeHardwareIdProvider: NativeHardwareIdProvider,
) : CoreConfigurator {


    /**
     * provideConfig is called again on every invocation, and all of this work runs on the calling
     * thread.
     */
    override fun phase1RegisterPureDependencies(serviceLocatorPointer: LocatorPointer) {
        val mykConnectConfig = mykConnectConfigProvider.provideConfig()
        val infrastructureConfig = configuration.infrastructure
        // Device type is 3 when isTablet is true and 2 otherwise. The captcha URL reuses uisUrl,
        // deviceLocale is passed both as the product locale and as deviceLocale, and versionName
        // is empty.
        registerDependenciesMykCore(
            locatorPointer = serviceLocatorPointer.value,
            ucpDataPath = configuration.mykDataDir.absolutePath,
            ucpProductLocale = configuration.deviceLocale,
            appId = 2415,
            ucpDeviceInventoryUrl = infrastructureConfig.deviceInventoryUrl,
            ucpDisUrl = infrastructureConfig.disUrl,
            ucpUisUrl = infrastructureConfig.uisUrl,
            ucpPortalUrl = infrastructureConfig.portalUrl,
            ucpUisRealmUrl = infrastructureConfig.uisRealmUrl,
            ucpPortalRealmUrl = infrastructureConfig.portalRealmUrl,
            ucpServiceId = 41,
            ucpDeviceName = mykConnectConfig.deviceName,
            ucpOsVersion = mykConnectConfig.osVersion.toString(),
            ucpDeviceType = (if (mykConnectConfig.isTablet) 3 else 2),
            ucpOsType = mykConnectConfig.osType,
            ucpHardwareIds = runBlocking(EmptyCoroutineContext) {
                // runBlocking with an empty context runs the provider on the current thread and
                // holds that thread until the SHA-256 hardware id string is returned.
                nativeHardwareIdProvider.provideHardwareIdSHA256()
            },
            ucpInAppPurchaseUrl = infrastructureConfig.inAppPurchaseUrl,
            vendorName = mykConnectConfig.vendorName,
            userDefinedDeviceName = mykConnectConfig.userDefinedDeviceName,
            ucpPartnerUisUrl = infrastructureConfig.partnerUisUrl,
            captchaServiceUrl = infrastructureConfig.uisUrl,
            versionName = "",
            enableFeatureFlagsProvider = true,
            deviceLocale = configuration.deviceLocale,
        )
    }

    override fun phase2RegisterDependentDependencies(serviceLocatorPointer: LocatorPointer) = Unit

    /**
     * JNI binds this by class, method name and signature, so renaming it or changing its parameter
     * types or order breaks the link with the native side.
     */
    private external fun registerDependenciesMykCore(
        locatorPointer: Long,
        ucpDataPath: String,
        ucpProductLocale: String,
        appId: Int,
        ucpDeviceInventoryUrl: String,
        ucpDisUrl: String,
        ucpUisUrl: String,
        ucpPortalUrl: String,
        ucpUisRealmUrl: String,
        ucpPortalRealmUrl: String,
        ucpServiceId: Int,
        ucpDeviceName: String,
        ucpOsVersion: String,
        ucpDeviceType: Int,
        ucpOsType: Int,
        ucpHardwareIds: String,
        ucpInAppPurchaseUrl: String,
        vendorName: String,
        userDefinedDeviceName: String,
        ucpPartnerUisUrl: String,
        captchaServiceUrl: String,
        versionName: String,
        enableFeatureFlagsProvider: Boolean,
        deviceLocale: String,
    )
}
