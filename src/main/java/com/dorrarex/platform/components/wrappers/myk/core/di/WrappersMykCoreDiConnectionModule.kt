/*
 * Builds a Kodein DI module for the Myk core wrappers. It imports four other connection modules
 * and then registers bindings whose creation lambdas run when a key is resolved, not while the
 * module is built, so their order in this function does not limit who may depend on whom.
 * Configuration flows from the constructor lambda into a MykCoreConfig provider, and then,
 * together with ConfigProvider and the marker, into MykCoreConfigurator. A module spec holding a
 * configurator provider joins the ModuleSpec set. A ModularServiceLocator bound outside this
 * function yields the LocatorModule from which all wrapper singletons but one are built, and a
 * hardware id update service joins the BaseListener set.
 */
package com.dorrarex.platform.components.wrappers.myk.core.di

import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.discovery.di.WrappersKsnDiscoveryDiConnectionModule
import com.dorrarex.platform.components.wrappers.myk.core.domain.MykHardwareIdUpdateService
import com.dorrarex.platform.wrappers.myk.core.account.info.MykAccountInfoWrapper
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseInfoWrapper
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper
import com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper
import com.dorrarex.platform.wrappers.myk.core.locator.MykCoreConfigurator
import com.dorrarex.platform.wrappers.myk.core.locator.MykCoreModuleSpec as MykCoreLocatorModuleSpec
import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper
import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import com.dorrarex.platform.wrappers.myk.core.product.name.MykLocalizedProductNameWrapper
import com.dorrarex.platform.wrappers.myk.core.region.MykRegionWrapper
import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.core.BaseListener
import app.core.BindingContext
import org.kodein.di.bindings.DIBinding
import app.core.ClassTypeKey
import app.core.BindingContext as CommonServiceScope
import app.core.ComponentsCommonDeviceInfoConfiguration
import app.core.ConfigProvider
import app.core.ConfigProviderImpl
import app.core.DeviceInfoProvider
import app.core.DiBuilder
import app.core.GenericBase
import app.core.HardwareIdSource
import app.core.LocatorModule
import app.core.MarkerContract
import app.core.NativeHardwareIdProvider
import app.core.ModularServiceLocator
import app.core.ModuleSpec
import app.core.MykCoreConfig
import org.kodein.di.bindings.NoScope as SingletonScope
import app.core.TypeTokens
import app.core.container
import app.core.directAccess
import app.core.instance
import app.core.provider
import app.core.bind
import app.core.addBinding
import app.core.inBindSet
import org.kodein.type.JVMTypeToken

/**
 * Holds the modules to import and the source of MykCoreConfig. ksnCoreModule and
 * wrappersKsnDiscoveryModule are nullable and are handed to importModule unchanged, so
 * importModule takes a nullable module. The core wrappers module and the device info module are
 * always non-null.
 */
class WrappersMykCoreDiConnectionModule(
    val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule,
    val ksnCoreModule: WrappersKsnCoreDiConnectionModule?,
    val wrappersKsnDiscoveryModule: WrappersKsnDiscoveryDiConnectionModule?,
    val componentsDeviceInfoDiConnectionModule: ComponentsDeviceInfoDiConnectionModule,
    val mykCoreConfigurationProvider: () -> MykCoreConfig
) : DiConnectionModule() {
    /**
     * Runs in two phases inside one builder: the four imports first, then the local bindings.
     * Nothing is instantiated here, because each binding only stores a creation lambda. The
     * configuration lambda, the locator and the wrappers are touched later, when the built
     * container resolves them.
     */
    override fun DI.Builder.buildModule() {
        // Each import adds that module's bindings to this same builder before any local binding is
        // declared.
        DiConnectionModule.importModule(this, wrappersCoreDiConnectionModule)
        DiConnectionModule.importModule(this, componentsDeviceInfoDiConnectionModule)
        DiConnectionModule.importModule(this, ksnCoreModule)
        DiConnectionModule.importModule(this, wrappersKsnDiscoveryModule)

        // The receiver is cast to DiBuilder to reach contextType, bind and bindInSet. If
        // buildModule is ever run on another DI.Builder, this throws ClassCastException
        // before anything is bound.
        val builder = this as DiBuilder
        // Read once and shared by the direct bindings below. The two set entries read
        // builder.contextType again inside their lambdas, which gives this same builder's value.
        val contextType = builder.contextType

        // Each type key pairs a generic token with the raw class. The token comes from the
        // supertype of an anonymous GenericBase subclass, so type arguments survive erasure, and
        // the unchecked cast to JVMTypeToken is repeated for every key in this function. This
        // binding is a Provider, so it keeps no instance.
        builder.bind(
            null,
            null,
            Provider(
                contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykCoreConfig>() {}.superType) as JVMTypeToken<MykCoreConfig>,
                    MykCoreConfig::class.java
                )
            ) {
                // Invoked on every resolution of MykCoreConfig, not once at build time. Because
                // MykCoreConfigurator below is also a Provider, each new configurator gets
                // whatever config this lambda returns at that moment.
                mykCoreConfigurationProvider()
            }
        )

        // Singleton: the creation lambda runs on the first resolution of ConfigProvider, and the
        // same ConfigProviderImpl is returned afterwards, both to MykCoreConfigurator and to
        // MykConnectWrapper.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<ConfigProvider>() {}.superType) as JVMTypeToken<ConfigProvider>,
                    ConfigProvider::class.java
                ),
                null,
                true
            ) {
                // DeviceInfoProvider has no binding in this function, so this lookup relies on an
                // imported module or a parent container. If none binds it, resolving
                // ConfigProvider fails, and so does everything that needs it.
                ConfigProviderImpl(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<DeviceInfoProvider>() {}.superType) as JVMTypeToken<DeviceInfoProvider>,
                            DeviceInfoProvider::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Common service: the hardware id update service is added to the common service set as a singleton
        val hardwareIdServiceCreator: CommonServiceScope.() -> MykHardwareIdUpdateService = {
            val container = this
            val connectWrapper = container.directAccess().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykConnectWrapper>() {}.superType) as JVMTypeToken<MykConnectWrapper>,
                    MykConnectWrapper::class.java
                ),
                null
            )
            val hardwareIdSource = container.directAccess().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<HardwareIdSource>() {}.superType) as JVMTypeToken<HardwareIdSource>,
                    HardwareIdSource::class.java
                ),
                null
            )
            val configuration = container.directAccess().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<ComponentsCommonDeviceInfoConfiguration>() {}.superType) as JVMTypeToken<ComponentsCommonDeviceInfoConfiguration>,
                    ComponentsCommonDeviceInfoConfiguration::class.java
                ),
                null
            )
            MykHardwareIdUpdateService(connectWrapper, hardwareIdSource, configuration)
        }
        // Keyed by BaseListener rather than by the service's own type. MykHardwareIdUpdateService
        // therefore has no direct binding here and is reached only by resolving the BaseListener
        // set.
        builder.inBindSet(
            ClassTypeKey(
                TypeTokens.typeToken(object : GenericBase<BaseListener>() {}.superType) as JVMTypeToken<BaseListener>,
                BaseListener::class.java
            )
        ) {
            // hardwareIdServiceCreator runs only when the set entry is first resolved. It can
            // therefore ask for MykConnectWrapper, which is bound further down in this function.
            // It reaches the container through its binding context. HardwareIdSource and
            // ComponentsCommonDeviceInfoConfiguration are not bound here, so they must come from
            // an imported module or the parent container.
            add {
                // Because the entry is a Singleton, its three dependencies are resolved and the
                // service is built only once, and later resolutions of the set return that same
                // instance. The MykConnectWrapper it receives is the same singleton that direct
                // resolvers get.
                Singleton(
                    SingletonScope(),
                    builder.contextType,
                    false,
                    ClassTypeKey(
                        TypeTokens.typeToken(object : GenericBase<MykHardwareIdUpdateService>() {}.superType) as JVMTypeToken<MykHardwareIdUpdateService>,
                        MykHardwareIdUpdateService::class.java
                    ),
                    null,
                    true,
                    hardwareIdServiceCreator
                )
            }
        }

        // A Provider, so each resolution builds a new MykCoreConfigurator from a freshly computed
        // MykCoreConfig, the shared ConfigProvider singleton and the MarkerContract the container
        // returns at that time.
        builder.bind(
            null,
            null,
            Provider(
                contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykCoreConfigurator>() {}.superType) as JVMTypeToken<MykCoreConfigurator>,
                    MykCoreConfigurator::class.java
                )
            ) {
                // Goes through the Provider binding above, so this call runs the constructor's
                // configuration lambda again.
                val config = directAccess().instance(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : GenericBase<MykCoreConfig>() {}.superType) as JVMTypeToken<MykCoreConfig>,
                        MykCoreConfig::class.java
                    ),
                    null
                )
                // Returns the singleton ConfigProviderImpl, so every configurator shares one
                // ConfigProvider even though each configurator is new.
                val configProvider = directAccess().instance(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : GenericBase<ConfigProvider>() {}.superType) as JVMTypeToken<ConfigProvider>,
                        ConfigProvider::class.java
                    ),
                    null
                )
                // MarkerContract is not bound in this function. It must come from an imported
                // module or the parent container.
                val marker = directAccess().instance(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : GenericBase<MarkerContract>() {}.superType) as JVMTypeToken<MarkerContract>,
                        MarkerContract::class.java
                    ),
                    null
                )
                // The configurator takes a NativeHardwareIdProvider, so the resolved
                // MarkerContract must also implement that type. Otherwise this cast throws
                // ClassCastException when MykCoreConfigurator is resolved, not when the module is
                // built.
                MykCoreConfigurator(config, configProvider, marker as NativeHardwareIdProvider)
            }
        )

        // Module spec for the service locator, built lazily from the configurator provider
        val moduleSpecCreator: BindingContext.() -> MykCoreLocatorModuleSpec = {
            MykCoreLocatorModuleSpec(
                directAccess().provider(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : GenericBase<MykCoreConfigurator>() {}.superType) as JVMTypeToken<MykCoreConfigurator>,
                        MykCoreConfigurator::class.java
                    )
                )
            )
        }
        // Wraps the spec lambda in a Provider binding keyed by ModuleSpec, so each resolution
        // creates a new MykCoreLocatorModuleSpec. It is written as a function returning the
        // binding because add below takes such a factory instead of a binding object.
        val createModuleSpecBinding: () -> DIBinding<*, *, ModuleSpec> = {
            Provider(
                builder.contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<ModuleSpec>() {}.superType) as JVMTypeToken<ModuleSpec>,
                    ModuleSpec::class.java
                ),
                moduleSpecCreator
            )
        }
        // Contributes the spec to the ModuleSpec set. Since the entry is a Provider, every
        // resolution of that set yields a new spec, each holding its own provider of
        // configurators.
        builder.inBindSet(
            ClassTypeKey(
                TypeTokens.typeToken(object : GenericBase<ModuleSpec>() {}.superType) as JVMTypeToken<ModuleSpec>,
                ModuleSpec::class.java
            )
        ) {
            add(createModuleSpecBinding)
        }

        // A Provider with no caching. Each resolution looks up the ModularServiceLocator, casts it
        // to DefaultModularServiceLocator and asks it for the module registered under
        // LocatorModule's class. The locator is not bound here, and because of the cast it must be
        // that concrete class or resolution throws ClassCastException. The wrappers below are
        // singletons, so each one performs this lookup only once, when first built.
        builder.bind(
            null,
            null,
            Provider(
                contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                    LocatorModule::class.java
                )
            ) {
                (directAccess().instance(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : GenericBase<ModularServiceLocator>() {}.superType) as JVMTypeToken<ModularServiceLocator>,
                        ModularServiceLocator::class.java
                    ),
                    null
                ) as DefaultModularServiceLocator).getModule(
                    LocatorModule::class.java
                )
            }
        )

        // Built once, on first resolution, from a LocatorModule. The wrappers that follow repeat
        // this pattern, and each one does its own LocatorModule lookup, so two wrappers share a
        // module object only if getModule returns the same object for both.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykAccountInfoWrapper>() {}.superType) as JVMTypeToken<MykAccountInfoWrapper>,
                    MykAccountInfoWrapper::class.java
                ),
                null,
                true
            ) {
                // Resolving LocatorModule runs the locator lookup above. The first access to this
                // wrapper therefore also fails if the ModularServiceLocator is missing or of
                // another class.
                MykAccountInfoWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Unlike the other wrappers, this one also takes the ConfigProvider singleton. It is the
        // instance the hardware id update service asks for, so that set entry and direct resolvers
        // share one MykConnectWrapper.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykConnectWrapper>() {}.superType) as JVMTypeToken<MykConnectWrapper>,
                    MykConnectWrapper::class.java
                ),
                null,
                true
            ) {
                // Kotlin evaluates arguments left to right, so LocatorModule is resolved before
                // ConfigProvider. A failure in the first lookup stops before ConfigProviderImpl is
                // ever built.
                MykConnectWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    ),
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<ConfigProvider>() {}.superType) as JVMTypeToken<ConfigProvider>,
                            ConfigProvider::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Same single-argument pattern. Building it touches only LocatorModule and, through it,
        // the ModularServiceLocator.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykDisTokenWrapper>() {}.superType) as JVMTypeToken<MykDisTokenWrapper>,
                    MykDisTokenWrapper::class.java
                ),
                null,
                true
            ) {
                MykDisTokenWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // MykLicenseWrapper, MykLicenseInfoWrapper and MykAddLicenseWrapper are three separate
        // singletons. Each makes its own LocatorModule lookup at construction time, and none
        // depends on the others.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykLicenseWrapper>() {}.superType) as JVMTypeToken<MykLicenseWrapper>,
                    MykLicenseWrapper::class.java
                ),
                null,
                true
            ) {
                MykLicenseWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Nothing else bound in this function resolves this wrapper, so it is built only when code
        // outside the module asks for it.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykLicenseInfoWrapper>() {}.superType) as JVMTypeToken<MykLicenseInfoWrapper>,
                    MykLicenseInfoWrapper::class.java
                ),
                null,
                true
            ) {
                MykLicenseInfoWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Same pattern as the two license bindings above, with its own singleton instance and its
        // own LocatorModule lookup.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykAddLicenseWrapper>() {}.superType) as JVMTypeToken<MykAddLicenseWrapper>,
                    MykAddLicenseWrapper::class.java
                ),
                null,
                true
            ) {
                MykAddLicenseWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Built once, from the LocatorModule alone. It takes no configuration, so a change in
        // MykCoreConfig after construction does not reach it.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykPortalAuthTokenWrapper>() {}.superType) as JVMTypeToken<MykPortalAuthTokenWrapper>,
                    MykPortalAuthTokenWrapper::class.java
                ),
                null,
                true
            ) {
                MykPortalAuthTokenWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // The one wrapper here that is not built from LocatorModule. It takes a Long resolved by
        // type alone.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykLocalizedProductNameWrapper>() {}.superType) as JVMTypeToken<MykLocalizedProductNameWrapper>,
                    MykLocalizedProductNameWrapper::class.java
                ),
                null,
                true
            ) {
                // The key uses Long::class.javaObjectType, the boxed java.lang.Long class that
                // holds a bound Long value. Any untagged Long binding in the container is used:
                // for example, a bound 42L gives a wrapper built with 42. The trailing toLong() on
                // a Long returns the same value.
                MykLocalizedProductNameWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<Long>() {}.superType) as JVMTypeToken<Long>,
                            Long::class.javaObjectType
                        ),
                        null
                    ).toLong()
                )
            }
        )

        // No binding in this function resolves MykRegionWrapper, so its single construction
        // happens on the first external request.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykRegionWrapper>() {}.superType) as JVMTypeToken<MykRegionWrapper>,
                    MykRegionWrapper::class.java
                ),
                null,
                true
            ) {
                MykRegionWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Singleton on the same LocatorModule pattern. The session wrapper is built once, and
        // every resolver then shares that instance.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykSessionWrapper>() {}.superType) as JVMTypeToken<MykSessionWrapper>,
                    MykSessionWrapper::class.java
                ),
                null,
                true
            ) {
                MykSessionWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Same pattern. If the locator lookup throws during the first resolution, no instance is
        // stored, and the next resolution tries again.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykXmppChannelWrapper>() {}.superType) as JVMTypeToken<MykXmppChannelWrapper>,
                    MykXmppChannelWrapper::class.java
                ),
                null,
                true
            ) {
                MykXmppChannelWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )

        // Last binding of the module. Like most wrappers here, nothing in this function depends on
        // it, so it is built only on external demand.
        builder.bind(
            null,
            null,
            Singleton(
                SingletonScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<MykMobileWrapper>() {}.superType) as JVMTypeToken<MykMobileWrapper>,
                    MykMobileWrapper::class.java
                ),
                null,
                true
            ) {
                // Receives the LocatorModule resolved at this point, which comes through the same
                // Provider lookup as every other wrapper.
                MykMobileWrapper(
                    directAccess().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<LocatorModule>() {}.superType) as JVMTypeToken<LocatorModule>,
                            LocatorModule::class.java
                        ),
                        null
                    )
                )
            }
        )
    }
}
