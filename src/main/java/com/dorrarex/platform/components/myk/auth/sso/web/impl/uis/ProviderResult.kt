/*
 * Holds one entry of the provider discovery JSON, mapping id, status and oidc_authorize_url to
 * fields through SerialName.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProviderResult(
    @SerialName("id")
    val provider: Provider = Provider.Unspecified,
    @SerialName("status")
    val providerStatus: ProviderStatus,

    @SerialName("oidc_authorize_url")
    val authorizeUrl: String
)
