/*
 * Serializable subscription record holding a nullable end date and provider URL, an end date type,
 * a grace term as a Long, and the subscription state with its reason, the last two as licensing
 * DTO types.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.EndDateTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateDto
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateReasonDto
import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionInfoDto(
    val endDate: DateTime?,
    val endDateType: EndDateTypeDto,
    val providerUrl: String?,
    val graceTerm: Long,
    val state: SubscriptionStateDto,
    val stateReason: SubscriptionStateReasonDto
)
