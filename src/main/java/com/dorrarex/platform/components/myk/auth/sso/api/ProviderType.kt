package com.dorrarex.platform.components.myk.auth.sso.api

/**
 * SSO provider type
 */
interface ProviderType {

    /**
     * Account Portal SSO providers
     */
    enum class AccountPortal(val providerName: String) : ProviderType {
        /**
         * Display names for Account Portal providers; ActiveScheme below holds the URL endpoint
         * names.
         */
        General("General"),
        Google("Google"),
        Facebook("Facebook"),
        Apple("Apple"),
        Yandex("Yandex"),
        VK("VK");

        companion object
    }

    /**
     * Active Logon scheme with endpoint name
     */
    enum class ActiveScheme(val providerName: String) : ProviderType {
        /**
         * providerName becomes a URL path segment, e.g. Yandex gives <uisUrl>/yandex/issue_token.
         */
        Yandex("yandex"),
        Google("google"),
        Facebook("facebook");
    }
}
