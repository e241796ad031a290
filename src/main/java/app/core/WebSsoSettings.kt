/*
 * Holds the web SSO client configuration that SsoLoginViewModel reads to build its authorize URL:
 * client identity, redirect, flow type, scope, UIS base URLs and a provider refresh interval. Only
 * preselectedProviders comes from the caller. The base URLs depend on a system property read once
 * per instance, and the other values are fixed. Value semantics come from hand-written equals,
 * hashCode and toString over all fields.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.web.api.AuthFlowType
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WebSsoSettings(
    val preselectedProviders: List<PreselectedProvider>? = null
) {
    val clientId: String = "YOUR_CLIENT_ID"

    val clientSecret: String? = "YOUR_CLIENT_SECRET"

    val redirectUrl: String = "exampleapp://example_auth"

    val authFlowType: AuthFlowType = AuthFlowType.AuthCode

    // The UIS's web sign-in is a setting: the account servers' base (UisSettings.SERVERS_PROPERTY) followed by "uis".
    val uisBaseAuthUrl: String = System.getProperty(UisSettings.SERVERS_PROPERTY)?.let { it.trimEnd('/') + "/uis" } ?: "https://auth.uis.example"

    /**
     * Uses the same property and suffix but a different fallback, so the two bases match only when
     * the property is set; a value ending in "base/" becomes "base/uis".
     */
    val internalUisBaseAuthUrl: String = System.getProperty(UisSettings.SERVERS_PROPERTY)?.let { it.trimEnd('/') + "/uis" } ?: "https://uis.example"

    val clientScope: String = "openid profile email"

    val appVersion: String = "1.0.0.1197"

    val providersRequestInterval: Duration = 24.toDuration(DurationUnit.HOURS)

    /** The names the UIS service reads these settings by. */
    val discoveryBaseUrl: String get() = internalUisBaseAuthUrl
    /**
     * Tokens go to the same public base that authorizationUrl builds on, while discovery uses the
     * internal base.
     */
    val tokenBaseUrl: String get() = uisBaseAuthUrl
    val redirectUri: String get() = redirectUrl
    val applicationVersion: String get() = appVersion

    /**
     * Every field except preselectedProviders is fixed or read from the property at construction,
     * so two instances differ only by preselectedProviders or by a property change between
     * constructions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSsoSettings) return false
        if (clientId != other.clientId) return false
        if (clientSecret != other.clientSecret) return false
        if (redirectUrl != other.redirectUrl) return false
        if (authFlowType != other.authFlowType) return false
        if (uisBaseAuthUrl != other.uisBaseAuthUrl) return false
        if (internalUisBaseAuthUrl != other.internalUisBaseAuthUrl) return false
        if (clientScope != other.clientScope) return false
        if (appVersion != other.appVersion) return false
        if (providersRequestInterval != other.providersRequestInterval) return false
        if (preselectedProviders != other.preselectedProviders) return false
        return true
    }

    /**
     * Combines the fields equals compares, in the same order, with the 31 multiplier and nulls
     * counted as 0, so equal settings hash alike.
     */
    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + (clientSecret?.hashCode() ?: 0)
        result = 31 * result + redirectUrl.hashCode()
        result = 31 * result + authFlowType.hashCode()
        result = 31 * result + uisBaseAuthUrl.hashCode()
        result = 31 * result + internalUisBaseAuthUrl.hashCode()
        result = 31 * result + clientScope.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + providersRequestInterval.hashCode()
        result = 31 * result + (preselectedProviders?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in the order equals compares them.
     */
    override fun toString(): String {
        return "WebSsoSettings(" +
            "clientId=$clientId, " +
            "clientSecret=$clientSecret, " +
            "redirectUrl=$redirectUrl, " +
            "authFlowType=$authFlowType, " +
            "uisBaseAuthUrl=$uisBaseAuthUrl, " +
            "internalUisBaseAuthUrl=$internalUisBaseAuthUrl, " +
            "clientScope=$clientScope, " +
            "appVersion=$appVersion, " +
            "providersRequestInterval=$providersRequestInterval, " +
            "preselectedProviders=$preselectedProviders" +
            ")"
    }
}
