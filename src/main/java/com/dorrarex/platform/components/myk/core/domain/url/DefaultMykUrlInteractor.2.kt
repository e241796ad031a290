/*
 * Builds HTTPS redirect URLs for portal requests and returns each one as a Result of PortalResult.
 * Most request types are built at once from a shared set of query parameters plus a few extra
 * ones. Share and LitePortal first ask the repository for a token, then turn that outcome into a
 * result. Share skips the token request when the network is disconnected. Every result from
 * requestUrl is logged before it is returned.
 */
package com.dorrarex.platform.components.myk.core.domain.url

import android.net.Uri
import com.dorrarex.platform.components.common.network.models.NetworkState
import app.core.LicenseActivationInteractor
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import kotlinx.coroutines.flow.first
import app.core.ComponentsMykCoreConfiguration
import app.core.GeneralError
import app.core.Logger
import app.core.MykCoreConfig
import app.core.MykRepository
import app.core.MykUrlInteractor
import app.core.NetworkGateway
import app.core.NetworkServiceGateway
import app.core.NetworkStateMonitor
import app.core.PortalNoToken as NoToken
import app.core.PortalOpened
import app.core.PortalRequest
import app.core.PortalResult
import app.core.PortalTokenError as TokenError
import app.core.PortalTokenSuccess as TokenSuccess
import app.core.UrlSuccessResult

internal class DefaultMykUrlInteractor(
    private val configuration: ComponentsMykCoreConfiguration,
    private val coreConfiguration: MykCoreConfig,
    private val licenseActivationInteractor: LicenseActivationInteractor?,
    private val networkStateProvider: NetworkGateway,
    private val mykRepository: MykRepository,
    private val accountInfoInteractor: MykConnectRepositoryImpl

) : MykUrlInteractor {


    /**
     * Sets the scheme, the redirect host, the target and the fixed locale, product and OS
     * parameters that most requests share. Callers add their own parameters afterwards, and
     * Uri.Builder keeps them in the order they were added.
     */
    private fun Uri.Builder.appendCommonParams(urlTarget: String) {
        scheme("https")
        authority("redirect.dorrarex.com")
        appendQueryParameter("target", urlTarget)
        appendQueryParameter("act-local", configuration.locale())
        appendQueryParameter("act-pid", "PetKa")
        appendQueryParameter("osType", "3")
        appendQueryParameter("act-pv", "")
    }

    private fun Uri.Builder.buildUri(): String = this.build().toString()

    /**
     * Wraps a finished URL string as a successful UrlSuccessResult so that every synchronous
     * branch of requestUrl gives back the same Result type.
     */
    private fun urlResult(url: String): Result<PortalResult> {
        return Result.success(UrlSuccessResult(url))
    }

    /**
     * This is a suspend function because the licence id comes from the first value of ticketFlow,
     * which suspends until the flow emits. The token parameter is left out entirely when the token
     * is null.
     */
    private suspend fun buildLitePortalWithToken(token: String?): PortalResult {
        return Uri.Builder().apply {
            appendCommonParams(urlTarget = "openmykaspersky")
            appendQueryParameter("kpctarget", "MyLicenseDetails")
            token?.let { appendQueryParameter("token", it) }
            appendQueryParameter("userid", accountInfoInteractor.native.getUserIdNative())
            appendQueryParameter(
                "kpc-env",
                when (coreConfiguration.infrastructure.toString()) {
                    "Beta" -> "beta"
                    "Demo" -> "demo"
                    else -> "prod"
                }
            )
            // Falls back to 0 when the interactor is null or the first ticket has no header or
            // licence id, so the licenceId parameter is always present.
            appendQueryParameter(
                "licenseId",
                (licenseActivationInteractor
                    ?.ticketFlow?.first()?.header?.licenseId
                    ?: 0).toString()
            )
        }.buildUri().let(::urlResult).getOrThrow()
    }

    /**
     * A token error and a missing token both become null rather than a failure, so the portal URL
     * is then built without a token. Exceptions thrown while building the URL are caught by
     * mapCatching and become a failed Result.
     */
    private suspend fun requestLitePortalByToken(): Result<PortalResult> {
        return (mykRepository as MykRepositoryImpl).requestToken(longLivedKey = "").mapCatching {
            when (it) {
                is TokenError, is NoToken -> {
                    null
                }

                is TokenSuccess -> {
                    it.token
                }
            }
        }.mapCatching { buildLitePortalWithToken(it) }
    }

    private suspend fun requestShareByToken(): Result<PortalResult> {
        // When the monitor reports Disconnected, this returns PortalOpened without contacting the
        // repository.
        if (((networkStateProvider as NetworkServiceGateway).networkService as NetworkStateMonitor).currentNetworkState == NetworkState.Disconnected)
            return Result.success(PortalOpened)
        // Maps each token outcome to a result: an error code becomes GeneralError, NoToken becomes
        // PortalOpened, and success uses the URL that came with the token instead of building one
        // here.
        return (mykRepository as MykRepositoryImpl).requestToken(longLivedKey = "DownloadByToken").mapCatching { result ->
            when (result) {
                is TokenError -> {
                    GeneralError(result.code)
                }

                NoToken -> {
                    PortalOpened
                }

                is TokenSuccess -> {
                    UrlSuccessResult(url = result.url)
                }
            }
        }

    }

    /**
     * The when is used as an expression, so whatever Result any branch produces is logged by the
     * trailing apply.
     */
    override suspend fun requestUrl(request: PortalRequest): Result<PortalResult> {

        return when (request) {
            is PortalRequest.UcpPassword -> {
                Uri.Builder().run {
                    appendCommonParams(urlTarget = "ucppassword")
                    buildUri()
                }.let(::urlResult)
            }

            // Online help sets up its own parameters instead of calling appendCommonParams: it
            // sends os instead of osType and adds a page parameter.
            PortalRequest.OnlineHelp -> {
                val pageId = "179815"
                Uri.Builder().run {
                    scheme("https")
                    authority("redirect.dorrarex.com")
                    appendQueryParameter("target", "onlinehelp")
                    appendQueryParameter("act-local", configuration.locale())
                    appendQueryParameter("act-pid", "PetKa")
                    appendQueryParameter("os", "Android")
                    appendQueryParameter("act-pv", "")
                    appendQueryParameter("page", pageId)
                    buildUri()
                }.let(::urlResult)

            }


            PortalRequest.Share -> {
                requestShareByToken()
            }

            PortalRequest.LitePortal -> {
                requestLitePortalByToken()
            }

            PortalRequest.MyKaspersky -> {
                Uri.Builder().run {
                    appendCommonParams(urlTarget = "MyKaspersky")
                    buildUri()
                }.let(::urlResult)
            }

            PortalRequest.SupportSso -> {
                Uri.Builder().run {
                    appendCommonParams(urlTarget = "support_sso")
                    appendQueryParameter("page", "16002")
                    buildUri()
                }.let(::urlResult)
            }

            PortalRequest.SsoAuthFailed -> {
                Uri.Builder().run {
                    appendCommonParams(urlTarget = "sso_auth_failed")
                    appendQueryParameter("page", "16003")
                    buildUri()
                }.let(::urlResult)
            }

            is PortalRequest.SsoRestrictedHelp -> {
                Uri.Builder().run {
                    // The topic is interpolated into the target value, so a topic X gives the
                    // target sso_restricted_help_X.
                    appendCommonParams(urlTarget = "sso_restricted_help_${request.topic}")
                    buildUri()
                }.let(::urlResult)
            }

            PortalRequest.DeleteAccount -> {
                Uri.Builder().run {
                    appendCommonParams(urlTarget = "openmykaspersky")
                    appendQueryParameter("kpctarget", "DeleteAccount")
                    buildUri()
                }.let(::urlResult)
            }
        }.apply {
            // Logs the Result through its string form, whether it succeeded or failed, and returns
            // it unchanged.
            Logger.log(TAG, "provided url: $this")
        }

    }

    companion object {
        /**
         * simpleName is null only for anonymous or local classes, so the non-null assertion holds
         * for this named class.
         */
        private val TAG = DefaultMykUrlInteractor::class.simpleName!!
    }
}
