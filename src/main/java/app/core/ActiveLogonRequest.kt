package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The UIS request that turns a provider's token into a UIS token: the realm and scope asked for, and the state to return. */
@Serializable
data class ActiveLogonRequest(
    @SerialName("Realm") val realm: String,
    @SerialName("Scope") val scope: String,
    @SerialName("State") val state: String?,
)
