package app.core

/** The account's portal and help links. */
interface MykUrlInteractor {
    suspend fun requestUrl(request: PortalRequest): Result<PortalResult>

    /** The page where a forgotten password is reset, for the in-app browser. */
    suspend fun passwordRetrieval(): Result<NavigationRouter.NavigationTarget.AppBrowser> =
        requestUrl(PortalRequest.UcpPassword).mapCatching { NavigationRouter.NavigationTarget.AppBrowser((it as UrlSuccessResult).url) }
}

/** A link of the account's portal or help. */
sealed interface PortalRequest {
    data object UcpPassword : PortalRequest
    data object OnlineHelp : PortalRequest
    data object Share : PortalRequest
    data object LitePortal : PortalRequest
    data object MyKaspersky : PortalRequest
    data object SupportSso : PortalRequest
    data object SsoAuthFailed : PortalRequest
    data class SsoRestrictedHelp(val topic: String) : PortalRequest
    data object DeleteAccount : PortalRequest
}

/** What a link request gave: the link, the portal opened already, or the server's error code. */
interface PortalResult

data object PortalOpened : PortalResult
