/*
 * Registers the local search component's objects with a Kodein DI container, combining values
 * supplied by the host app with local implementations. The host's configuration is bound once. The
 * host's interactors come from lambdas, which are called again each time one is resolved. Each
 * requested LocalSearchFactory is built fresh, but the RSSI observer, sound repository and tag
 * repository it depends on are singletons shared by all factories.
 */
package com.dorrarex.platform.components.bletags.localsearch.di

import app.core.KtagInteractor
import app.core.LocalSearchAnalytics
import app.core.LocalSearchAnalyticsInteractor
import app.core.LocalSearchConfiguration
import app.core.LocalSearchFactory
import app.core.LocalSearchFactoryImpl
import app.core.ParamsFactory
import app.core.ParamsFactoryImpl
import app.core.PermissionsInteractor
import app.core.RssiObserver
import app.core.SoundPlayingRepository
import app.core.TagRepository
import com.dorrarex.platform.components.bletags.localsearch.impl.data.KtagSoundPlayingRepositoryImpl
import com.dorrarex.platform.components.bletags.localsearch.impl.domain.KtagSoundPlayingInteractorImpl
import com.dorrarex.platform.components.bletags.localsearch.impl.domain.RssiObserverImpl
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Binds the local search component and the dependencies it takes from the host.
 */
public class ComponentsLocalSearchDiConnectionModule(
    public val config: LocalSearchConfiguration,
    public val localSearchAnalyticsInteractorProvider: () -> LocalSearchAnalyticsInteractor,
    public val ktagInteractorProvider: () -> KtagInteractor,
    public val permissionsInteractorProvider: () -> PermissionsInteractor,
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        // The same configuration object passed to this module is returned for every lookup.
        bindSingleton<LocalSearchConfiguration> { config }
        // A provider binding calls the host lambda on every resolution, so whether callers share
        // one interactor depends on what that lambda returns.
        bindProvider<LocalSearchAnalyticsInteractor> {
            localSearchAnalyticsInteractorProvider.invoke()
        }
        bindProvider<KtagInteractor> {
            ktagInteractorProvider.invoke()
        }

        bindProvider<PermissionsInteractor> {
            permissionsInteractorProvider.invoke()
        }
        bindProvider<ParamsFactory> {
            ParamsFactoryImpl()
        }

        // Kodein resolves these instance() calls when the factory is requested, so it does not
        // matter that the singletons are bound further down.
        bindProvider<LocalSearchFactory> {
            LocalSearchFactoryImpl(
                rssiObserver = instance(),
                tagsRepository = instance(),
                ktagInteractor = instance(),
                config = instance(),
                permissionsInteractor = instance(),
                localSearchAnalytics = instance(),
                paramsFactory = instance(),
            )
        }
        // Created on the first request and reused afterwards.
        bindSingleton<RssiObserver> {
            RssiObserverImpl(
                ktagInteractor = instance(),
                permissionsInteractor = instance(),
                config = instance(),
            )
        }
        bindSingleton<SoundPlayingRepository> {
            KtagSoundPlayingRepositoryImpl(
                ktagInteractor = instance(),
            )
        }
        // The host's analytics interactor must also implement LocalSearchAnalytics, because
        // otherwise this cast throws ClassCastException when TagRepository is first resolved.
        bindSingleton<TagRepository> {
            KtagSoundPlayingInteractorImpl(
                analyticsInteractor = instance<LocalSearchAnalyticsInteractor>() as LocalSearchAnalytics,
                soundPlayingRepository = instance(),
            )
        }
    }
}
