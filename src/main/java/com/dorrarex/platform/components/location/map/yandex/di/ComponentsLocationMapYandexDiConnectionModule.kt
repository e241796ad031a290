/*
 * Registers Yandex MapKit dependencies in a Kodein DI module on top of the Android module it
 * imports. The API key provider comes from the supplied lambda, and the initializer singleton sets
 * the key and initializes MapKit when it is first created.
 */
package com.dorrarex.platform.components.location.map.yandex.di

import android.content.Context
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.yandex.mapkit.MapKitFactory
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import app.core.YandexMapApiKeyProvider
import app.core.YandexMapKitInitializer
import app.core.instance

class ComponentsLocationMapYandexDiConnectionModule(
    private val androidDiConnectionModule: AndroidDiConnectionModule,
    private val yandexMapApiKeyProviderProvider: () -> YandexMapApiKeyProvider,
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        importModule(this, androidDiConnectionModule)

        // bindProvider runs the lambda on every lookup, so each request may get a fresh key
        // provider.
        bindProvider<YandexMapApiKeyProvider> { yandexMapApiKeyProviderProvider() }

        bindSingleton<YandexMapKitInitializer> {
            val context: Context = instance()
            val apiKeyProvider: YandexMapApiKeyProvider = instance()
            val initializer = YandexMapKitInitializer()
            // MapKit is set up only once per process
            if (YandexMapKitInitializer.initialized.compareAndSet(false, true)) {
                // The key is set before initialize, and the application context is passed so
                // MapKit keeps no shorter-lived Context.
                MapKitFactory.setApiKey(apiKeyProvider.apiKey)
                MapKitFactory.initialize(context.applicationContext)
            }
            initializer
        }
    }
}
