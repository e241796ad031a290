/*
 * Serializable token type and user token, mapped from capitalized serial names.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveLogonSuccessResponse(
    @SerialName("TokenType") val tokenType: String,
    @SerialName("UserToken") val userToken: String,
)
