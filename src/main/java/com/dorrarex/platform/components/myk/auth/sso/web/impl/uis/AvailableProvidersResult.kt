package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The UIS discovery's answer: the external identity providers the web sign-in offers. */
@Serializable
internal data class AvailableProvidersResult(
    @SerialName("external_identity_providers")
    val providers: List<ProviderResult>,
)

/** The UIS's answer to a sign-in code: the UIS token. */
@Serializable
internal data class TokenResult(
    @SerialName("token")
    val token: String,
)
