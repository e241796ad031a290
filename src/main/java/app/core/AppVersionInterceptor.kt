/*
 * Adds the application version header to each outgoing request before passing it down the OkHttp
 * chain.
 */
package app.core

import com.dorrarex.platform.components.bletags.ktag.data.network.KtagsDetectionsSenderImpl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for version header
 */
class AppVersionInterceptor(private val networkSettings: KtagsDetectionsSenderImpl) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already carries this header ends up with two
        // values; the value sent is the toString of applicationVersionInfo.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(
                    VERSION_HEADER,
                    networkSettings.configuration.applicationVersionInfo.toString(),
                )
                .build()
        )
    }

    private companion object {
        const val VERSION_HEADER = "X-ApplicationVersion"
    }
}
