package app.core

import com.dorrarex.data.cloud_messaging.ServiceSource

/**
 * A push token from one of the push services.
 */
data class CloudMessagingResult(
    val registrationId: String?,
    val source: ServiceSource,
)
