/*
 * Builds an image network client from the owner's OkHttp client each time it is invoked.
 */
package com.dorrarex.petka.domain.initialization

import app.core.ImageNetworkClient

internal class CoilNetworkFetcherFactory(
    private val owner: AppInitializationInteractor,
) : () -> ImageNetworkClient {
    override fun invoke(): ImageNetworkClient =
        (coil3.network.okhttp.internal.a(owner.okHttpClient))
}
