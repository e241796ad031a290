package app.core

/** What a sign-in provider (Google, Facebook, Yandex) vouched for the person with: an access token or an ID token. */
sealed interface IdentityProviderInfo

data class AccessTokenInfo(val token: String) : IdentityProviderInfo

data class IdTokenInfo(val token: String) : IdentityProviderInfo
