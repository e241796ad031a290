/*
 * Serializable DTO that groups the ticket header, subscription status, end-date type and
 * expiration time, each of which may be null.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.EndDateTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStatusDto
import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionStatusParamsDto(
    val ticketHeader: LicenseInfoDto?,
    val subscriptionStatus: SubscriptionStatusDto?,
    val endDateType: EndDateTypeDto?,
    val expirationTime: DateTime?
)
