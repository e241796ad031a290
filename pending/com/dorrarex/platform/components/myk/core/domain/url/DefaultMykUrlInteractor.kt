/*
 * Produces the URL to open for a requested URL type. requestUrl picks the lite-portal flow. That
 * flow either returns a fixed favorites redirect when the device is offline, or asks the
 * repository for a token. If a token arrives, buildLitePortalWithToken checks the account info and
 * the token, then joins configuration values and serialized query parts into one URL string. Every
 * failure comes back as a failed Result, wrapped by toMykNetworkException with the
 * GenerateLitePortalToken operation.
 */
package com.dorrarex.platform.components.myk.core.domain.url

import app.core.MykUrlInteractor
import app.core.MykUrlType
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl

internal class DefaultMykUrlInteractor(
    private val configuration: MykConfiguration,
    private val coreConfiguration: MykCoreConfiguration,
    private val networkStateProvider: NetworkStateProvider,
    private val mykRepository: MykRepositoryImpl,
    private val accountInfoInteractor: DefaultMykAccountInfoInteractor
) : MykUrlInteractor {

    /**
     * All three recognized types end in the same lite-portal request, since requestShareByToken
     * only delegates to it; any other type throws IllegalArgumentException instead of returning a
     * failed Result.
     */
    override suspend fun requestUrl(urlType: MykUrlType) = when (urlType) {
        StartUrlType -> requestLitePortalByToken()
        GetFavoritesPageUrlType -> requestLitePortalByToken()
        BeforeOrActiveOrCloseToFreeExpiryUrlType -> requestShareByToken()
        else -> throw IllegalArgumentException("unknown url type {${urlType.javaClass.name}}")
    }


    private suspend fun requestLitePortalByToken(): Result<MykUrl> {
        if (!networkStateProvider.isNetworkEnabled()) {
            "requestLitePortalByToken(): [offline mode] redirect to dev://favorites - no internet on user's device"
                .takeLog()
                .d(TAG)

            // Being offline is reported as success, so callers get a usable redirect and no token
            // request is made.
            return Result.success(FavoritesRedirectLitePortalMykUrl)
        }

        // fold turns the token Result into a Result<MykUrl>; on success the token still has to
        // pass the checks in buildLitePortalWithToken, which can fail too.
        return mykRepository.requestToken().fold(
            onSuccess = { token ->
                buildLitePortalWithToken(token)
            },
            onFailure = { throwable ->
                "requestLitePortalByToken(): return error ${throwable.message}"
                    .takeLog()
                    .w(TAG)

                Result.failure(throwable.toMykNetworkException(MykOperation.GenerateLitePortalToken))
            }
        )
    }

    private suspend fun requestShareByToken(): Result<MykUrl> {
        return requestLitePortalByToken()
    }

    private suspend fun buildLitePortalWithToken(token: String): Result<MykUrl> {
        // Login state is read from the flow's current value at call time, not awaited; it is
        // checked before the token, so a logged-out user with an empty token gets "user not logged
        // in".
        if (!accountInfoInteractor.getAccountInfoFlow().value.isLoggedIn) {
            val exception = IllegalStateException("user not logged in")

            "buildLitePortalWithToken(): return error ${exception.message}"
                .takeLog()
                .w(TAG)

            return Result.failure(exception.toMykNetworkException(MykOperation.GenerateLitePortalToken))
        }

        if (token.isEmpty()) {
            val exception = IllegalStateException("token is empty")

            "buildLitePortalWithToken(): return error ${exception.message}"
                .takeLog()
                .w(TAG)

            return Result.failure(exception.toMykNetworkException(MykOperation.GenerateLitePortalToken))
        }

        // The language comes from a second read of the flow's value, taken after the login check.
        val lang = accountInfoInteractor.getAccountInfoFlow().value.language
        val portalHost = coreConfiguration.litePortalHost
        val path = coreConfiguration.litePortalStartUrlPath
        val tokeni18nEntity = TokenI18nModel(
            token = token,
            litePortalLanguage = lang,
            kesEula = configuration.portalConfig.kesEulaBaseUrl,
            privacyPolicy = configuration.portalConfig.privacyPolicyBaseUrl,
            activateBase = configuration.portalConfig.activationBaseUrl
        )

        // expiresIn is always sent as 0 here.
        val authQueryDto = AuthQueryDto(
            pagePath = path,
            tokenDto = TokenDto(
                accessToken = tokeni18nEntity.token,
                expiresIn = 0,
                tokenType = AUTH_TOKEN_TYPE
            ),
            theme = AUTH_TOKEN_THEME
        )

        val localeQueryDto = LocaleQueryDto(
            locale = tokeni18nEntity.litePortalLanguage,
            pagePath = path
        )

        val i18n = I18NTemplateDto(
            resourceNamespace = I18N_DEFAULT_VALUE_RESOURCE_NAME,
            kesBaseUrl = tokeni18nEntity.kesEula,
            myKasperskyBaseUrl = tokeni18nEntity.activateBase,
            privacyPolicy = tokeni18nEntity.privacyPolicy
        )

        // The parts are appended in this order: scheme, separator, host and path, then the query
        // start, then the auth, locale and i18n query parts joined by the query separator. The
        // path therefore appears in the URL path and also in the auth and locale query parts.
        val url = StringBuilder()
            .append(I18N_DEFAULT_VALUE_SCHEME)
            .append(I18N_DEFAULT_VALUE_SCHEME_SEPARATOR)
            .append(portalHost)
            .append(path)
            .append(I18N_DEFAULT_VALUE_QUERY_START)
            .append(authQueryDto.serialize())
            .append(I18N_DEFAULT_VALUE_QUERY_SEPARATOR)
            .append(localeQueryDto.serialize())
            .append(I18N_DEFAULT_VALUE_QUERY_SEPARATOR)
            .append(i18n.serialize())
            .toString()

        "buildLitePortalWithToken(): mykUrl created"
            .takeLog()
            .v(TAG)

        // Both flow flags are always false for URLs built here.
        val mykUrl = MykUrl(
            value = url,
            isSubscriptionFlow = false,
            isExpiredOrTrialFlow = false,
        )

        return Result.success(mykUrl)
    }


    companion object {
        private const val TAG = "DefaultMykUrlInteractor"
    }
}
