package app.core

import com.google.gson.annotations.SerializedName

/**
 * Error body of a refused request; the code tells why (its meaning depends on the call).
 */
data class ErrorResponse(
    @SerializedName("code") val code: Int,
)
