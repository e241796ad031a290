/*
 * Adds a device token to each request's Authorization header and retries once with a new token
 * when the server answers 401. Token calls run in runBlocking, so they block the thread that runs
 * the chain. A 401 invalidates the token; if that reports the refresh was already done, the
 * current token is fetched instead. Without any token the first response is returned.
 */
package com.dorrarex.petka.data.network

import app.core.MykDisTokenInteractor as DisTokenProvider
import app.core.TokenSuccess
import com.dorrarex.platform.components.myk.core.domain.disToken.MykDisTokenInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.models.MykDisTokenResult.ResultCode
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import app.core.DisTokenError

class DistokenInterceptor(private val mykDisTokenInteractorProvider: Provider<*>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // Resolved on every request; the later casts need the binding to be
        // MykDisTokenInteractorImpl.
        val fw = mykDisTokenInteractorProvider.get() as DisTokenProvider
        // A failed lookup yields null, and the request then goes out without the header.
        var mw = runBlocking(EmptyCoroutineContext) { (fw as MykDisTokenInteractorImpl).getDisToken() }.getOrNull()
        var disToken = (mw as? TokenSuccess)?.disToken
        var response = chain.proceed(if (disToken == null) request else request.newBuilder().addHeader("Authorization", "UcpDeviceTokenDeflated $disToken").build())

        // Any status other than 401 is returned untouched, error statuses included.
        if(response.code != 401) return response else {
            disToken = null
            mw = runBlocking(EmptyCoroutineContext) { (fw as MykDisTokenInteractorImpl).invalidateDisToken() }.getOrNull()
            when (val refreshed = mw) {
                is TokenSuccess -> disToken = refreshed.disToken
                is DisTokenError -> {
                    // The token was already refreshed elsewhere, so fetch the current one
                    if (refreshed.resultCode == ResultCode.AlreadyDone) {
                        // With AlreadyDone, a second getDisToken supplies the token another caller
                        // already refreshed.
                        runBlocking(EmptyCoroutineContext) {
                            mw = (fw as MykDisTokenInteractorImpl).getDisToken().getOrNull()
                            if(mw is TokenSuccess){
                                disToken = (mw as TokenSuccess).disToken
                            }
                        }
                    }
                }
                // No result leaves disToken null, so the original 401 is returned.
                null -> {}
            }

            return if(disToken == null) response else {
                try {
                    // OkHttp will not proceed again while the previous response is still open.
                    response.close()
                } catch (e: Throwable){
                    e.toString()
                    return response
                }
                // Only one retry is made: a second 401 is returned as is.
                response = chain.proceed(request.newBuilder().addHeader("Authorization", "UcpDeviceTokenDeflated $disToken").build())
                response
            }
        }
    }
}
