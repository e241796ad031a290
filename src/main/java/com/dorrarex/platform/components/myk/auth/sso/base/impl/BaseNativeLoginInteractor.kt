/*
 * Launches an asynchronous exchange of an identity provider's token for a UIS token and reports
 * the outcome through two abstract callbacks that subclasses implement. fetchUisToken runs
 * getUisToken with the interactor's fixed scheme and routes a failure result to onTokenError and a
 * success to onTokenReceived. Exceptions are turned into error callbacks as well.
 */
package com.dorrarex.platform.components.myk.auth.sso.base.impl

import app.core.UisAuthError as AuthError
import app.core.AuthFailure
import app.core.BaseLog
import app.core.IdentityProviderInfo
import app.core.Logger
import app.core.SuccessToken
import app.core.UisRemoteService
import app.core.UisToken
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.myk.auth.sso.base.impl.uis.UisRemoteServiceImpl
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseNativeLoginInteractor(
    val coroutineScope: CoroutineScope,
    val provider: ProviderType.ActiveScheme,
    val uisRemoteService: UisRemoteService
) {

    fun fetchUisToken(identityProviderInfo: IdentityProviderInfo) {
        Logger.info(BaseLog.TAG, "fetchUisToken()")

        // Returns at once; the callbacks run later inside this coroutine, and cancelling the scope
        // cancels the request.
        coroutineScope.launch {
            try {
                val result = (uisRemoteService as UisRemoteServiceImpl)
                    .getUisToken(provider, identityProviderInfo, null)
                // A TokenResult that is neither AuthFailure nor SuccessToken triggers no callback.
                if (result is AuthFailure) {
                    Logger.info(BaseLog.TAG, "fetchUisToken() finished with error $result")
                    onTokenError(result.error, identityProviderInfo)
                } else if (result is SuccessToken) {
                    Logger.info(BaseLog.TAG, "fetchUisToken() finished successfully")
                    onTokenReceived(result.token)
                }
            } catch (e: IOException) {
                // getUisToken does not catch exceptions thrown while sending, so network failures
                // surface here as the retryable IoError.
                Logger.error(BaseLog.TAG, "UIS error request IO exception: $e")
                onTokenError(AuthError(UisErrorType.IoError, null), identityProviderInfo)
            } catch (e: CancellationException) {
                // Rethrown so cancellation propagates instead of being reported as Unknown by the
                // Throwable branch below.
                throw e
            } catch (e: Throwable) {
                Logger.error(BaseLog.TAG, "UIS error request exception: $e")
                onTokenError(AuthError(UisErrorType.Unknown, null), identityProviderInfo)
            }
        }
    }

    abstract fun onTokenError(error: AuthError, info: IdentityProviderInfo)
    abstract fun onTokenReceived(token: UisToken)
}
