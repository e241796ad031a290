/*
 * Assembles the DI connection modules for the component application: an Android module, the Myk
 * auth module, the Yandex map module and the local search module, returned in that order. Most
 * dependencies are handed over as small provider classes that read from the owner only when
 * invoked, not objects resolved here. The hardware id, which may be null, is passed to the Myk
 * builder unchanged.
 */
package com.dorrarex.petka.domain.initialization

import com.dorrarex.petka.data.myk.MyKDiBuilder
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.location.map.yandex.di.ComponentsLocationMapYandexDiConnectionModule
import com.torvodor.data.application.ContextProviderImpl
import app.core.FileStorage
import app.core.LocalSearchConfiguration
import com.dorrarex.platform.components.bletags.localsearch.di.ComponentsLocalSearchDiConnectionModule

internal class ComponentModulesProvider(
    private val owner: AppInitializationInteractor,
    private val hardwareId: String?,
) : () -> Collection<DiConnectionModule> {
    override fun invoke(): Collection<DiConnectionModule> {
        val applicationProvider = MyKApplicationProvider(owner)
        // The builder takes three locations from the file storage, fetched from the provider three
        // times: directory "d", the root, which must be non-null or !! throws
        // NullPointerException, and directory "ucp".
        val myKDiBuilder =
            MyKDiBuilder(
                applicationProvider,
                ((owner.mykDirectoriesProvider.get() as FileStorage).directory("d")),
                ((owner.mykDirectoriesProvider.get() as FileStorage).root!!),
                ((owner.mykDirectoriesProvider.get() as FileStorage).directory("ucp")),
                hardwareId,
            )
        val androidApplicationProvider = AndroidApplicationProvider(owner)
        // This one Android module is both returned in the list and passed into the Yandex map
        // module, so both use the same application provider.
        val diModule = AndroidDiConnectionModule(androidApplicationProvider)
        val mykAuthDiConnectionModule = myKDiBuilder.componentsMykAuthDiConnectionModule
        val yandexMapConfigProvider = YandexMapConfigProvider()
        val locationMapYandexDiConnectionModule = ComponentsLocationMapYandexDiConnectionModule(
            diModule,
            yandexMapConfigProvider,
        )
        // Local search gets the application context directly, plus the value of the Hnc sound
        // source.
        val localSearchConfiguration = LocalSearchConfiguration(
            (owner.contextProvider as ContextProviderImpl).applicationContext,
            SoundPlayingSource.Hnc.value,
        )
        val localSearchAnalyticsProvider = LocalSearchAnalyticsProvider(owner)
        val ktagInteractorProvider = KtagInteractorProviderLambda(owner)
        val localSearchTagsSourceProvider = LocalSearchTagsSourceProvider(owner)
        // listOf yields a read-only list whose order is the order given here.
        return listOf(
            diModule,
            mykAuthDiConnectionModule,
            // The map module (ComponentsLocationMapDiConnectionModule) waits in pending/ with the classes it binds.
            locationMapYandexDiConnectionModule,
            ComponentsLocalSearchDiConnectionModule(
                localSearchConfiguration,
                localSearchAnalyticsProvider,
                ktagInteractorProvider,
                localSearchTagsSourceProvider,
            ),
        )
    }
}
