/*
 * Adapts a subscription status collector to accept DTOs, converting each before forwarding; a null
 * DTO is forwarded as null.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.toSubscriptionStatus
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStatusDto
import com.dorrarex.platform.components.licensing.domain.models.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionStatusCollector(
    @JvmField val downstream: FlowCollector<SubscriptionStatus?>
) : FlowCollector<SubscriptionStatusDto?> {
    override suspend fun emit(value: SubscriptionStatusDto?) {
        downstream.emit(value?.toSubscriptionStatus())
    }
}
