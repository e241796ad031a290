package app.core

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the app's version (X-ApplicationVersion) to every request to the app's servers. */
class VersionInterceptor(private val appVersionInfo: AppVersionInfo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-ApplicationVersion", appVersionInfo.toString())
                .build()
        )
}
