package com.dorrarex.petka.domain.initialization

import android.content.Context
import app.core.ComponentRegistry
import app.core.ImageLoaderBuilder
import app.core.ImageLoaderFactory
import app.core.LazyComponentFactory
import app.core.ListUtils
import app.core.RemoteImageSource
import coil3.network.okhttp.asNetworkClient

/**
 * Builds the loader with one network fetcher factory keyed to RemoteImageSource. All other
 * component lists are left empty.
 */
class CoilImageLoaderFactory(
    val owner: InitializationInteractorHelperImpl
) : ImageLoaderFactory {

    override fun newImageLoader(context: Context): coil3.a {
        val builder = ImageLoaderBuilder(context)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetcherFactories = ArrayList<Any>()
        val decoderFactories = ArrayList<Any>()
        // Network images are loaded through the application's OkHttp client
        val networkFetcherFactory = coil3.network.a { owner.okHttpClient.asNetworkClient() }
        // The OkHttp client is taken inside the lambda rather than here, so the factory reads
        // owner.okHttpClient whenever the lambda runs.
        fetcherFactories.add(LazyComponentFactory(0, networkFetcherFactory, RemoteImageSource::class))
        // Each list is copied into an immutable list before the registry receives it.
        builder.components = ComponentRegistry(
            ListUtils.immutableCopy(interceptors),
            ListUtils.immutableCopy(mappers),
            ListUtils.immutableCopy(keyers),
            ListUtils.immutableCopy(fetcherFactories),
            ListUtils.immutableCopy(decoderFactories)
        )
        return builder.build()
    }
}
