/*
 * Builds the Kodein dependency graph for device information and hardware identifiers. It first
 * applies the Android module it depends on, then binds each interface type to one implementation.
 * Each implementation gets its constructor arguments from `instance()`, which looks them up by
 * type in the same container. Singleton bindings are created lazily on first request and then
 * reused, so the order of the bind calls does not set the construction order.
 */
package com.dorrarex.platform.components.common.deviceinfo

import app.core.AdvertisingInfo
import app.core.HuaweiAdvertisingIdProvider
import app.core.HuaweiAdvertisingIdProviderImpl
import app.core.ApplicationContextHolder
import app.core.ComponentsCommonDeviceInfoConfiguration
import app.core.ContextHolder2
import app.core.DeviceInfoProvider
import app.core.HardwareIdCalculatorInput
import app.core.HardwareIdProvider
import app.core.HardwareIdSource
import app.core.HardwareIdDataSource
import com.dorrarex.platform.components.common.deviceinfo.domain.DeviceInfoProviderImpl
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdRepositoryImpl
import com.dorrarex.platform.components.common.hardwareid.domain.HardwareIdProviderImpl
import com.dorrarex.platform.components.common.hardwareid.domain.advertising.AdvertisingIdProviderImpl
import com.dorrarex.platform.components.common.hardwareid.domain.calculator.HardwareIdCalculator
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import app.core.instance

class ComponentsDeviceInfoDiConnectionModule(
    private val configuration: ComponentsCommonDeviceInfoConfiguration,
    private val androidDiConnectionModule: AndroidDiConnectionModule
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        // dependency
        applyModule(androidDiConnectionModule)

        // Returns the configuration passed to the constructor, so every consumer shares that same
        // object.
        bindSingleton<ComponentsCommonDeviceInfoConfiguration> {
            configuration
        }
        bindSingleton<HardwareIdProvider> {
            // All three arguments are resolved by parameter type, so each needs a binding here or
            // in the applied Android module, or resolution fails when the provider is first
            // requested.
            HardwareIdProviderImpl(
                instance(),
                instance(),
                instance()
            )
        }
        bindSingleton<DeviceInfoProvider> { DeviceInfoProviderImpl(instance()) }

        bindSingleton<ContextHolder2> {
            ApplicationContextHolder(instance())
        }

        // Registered so that the advertising-id implementation below can receive it by type.
        bindSingleton<HuaweiAdvertisingIdProvider> {
            HuaweiAdvertisingIdProviderImpl(instance())
        }

        bindSingleton<AdvertisingInfo> {
            AdvertisingIdProviderImpl(
                instance(),
                instance()
            )
        }

        bindSingleton<HardwareIdDataSource> {
            HardwareIdDataStoreImpl(instance())
        }

        bindSingleton<HardwareIdSource> {
            HardwareIdRepositoryImpl(instance())
        }

        // Consumers that ask for `HardwareIdCalculatorInput` receive this calculator, built from
        // three arguments resolved by type.
        bindSingleton<HardwareIdCalculatorInput> {
            HardwareIdCalculator(
                instance(),
                instance(),
                instance()
            )
        }
    }
}
