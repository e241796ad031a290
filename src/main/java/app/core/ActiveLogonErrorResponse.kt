/*
 * Serializable error body whose three text fields decode to null when absent.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ActiveLogonErrorResponse(
    val errorDescription: String? = null,
    val error: String? = null,
    val traceId: String? = null,
)
