package app.core

import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding; neither has a default.
 */
@Serializable
data class ActiveLogonSuccessResponse(
    val tokenType: String,
    val userToken: String,
)
