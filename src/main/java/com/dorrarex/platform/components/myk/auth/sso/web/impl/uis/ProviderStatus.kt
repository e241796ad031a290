/*
 * Serializable status values, written in JSON as the lowercase snake_case strings given by
 * SerialName.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ProviderStatus {
    @SerialName("available")
    Available,

    @SerialName("policy_restricted")
    PolicyRestricted,
}
