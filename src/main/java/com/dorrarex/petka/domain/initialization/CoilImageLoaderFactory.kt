package com.dorrarex.petka.domain.initialization

import coil3.ImageLoader
import android.content.Context
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.NetworkFetcher
import coil3.network.okhttp.asNetworkClient

/**
 * Builds the loader with one network fetcher factory keyed to remote image Uris. All other
 * component lists are left empty.
 */
class CoilImageLoaderFactory(
    val owner: InitializationInteractorHelperImpl
) : SingletonImageLoader.Factory {

    override fun newImageLoader(context: Context): ImageLoader {
        // Network images are loaded through the application's OkHttp client
        val networkFetcherFactory = NetworkFetcher.Factory({ owner.okHttpClient.asNetworkClient() })
        // The OkHttp client is taken inside the lambda rather than here, so the factory reads
        // owner.okHttpClient whenever the lambda runs.
        return ImageLoader.Builder(context)
            .components { add(networkFetcherFactory, Uri::class) }
            .build()
    }
}
