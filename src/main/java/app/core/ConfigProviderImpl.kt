package app.core

import android.os.Build

/** The connect client's device description: this device's name, Android version and maker. */
class ConfigProviderImpl(private val deviceInfoProvider: DeviceInfoProvider) : ConfigProvider {
    override fun provideConfig(): MykConnectConfig = MykConnectConfig(
        deviceName = deviceInfoProvider.name,
        isTablet = false,
        osVersion = Build.VERSION.SDK_INT,
        osType = OS_TYPE_ANDROID,
        vendorName = Build.MANUFACTURER,
        userDefinedDeviceName = deviceInfoProvider.name,
    )

    /** The description the connect client is created with. */
    fun getConnectSdkCompatibilityConf(): MykConnectConfig = provideConfig()

    private companion object {
        const val OS_TYPE_ANDROID = 3
    }
}
