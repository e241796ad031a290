/*
 * Narrows each nullable SubscriptionStatusParams to its subscriptionStatus and emits that; its
 * input type matches the output of SubscriptionStatusMapper.
 */
package com.dorrarex.platform.components.licensing.data

import kotlinx.coroutines.flow.FlowCollector
import app.core.SubscriptionStatusParams
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStatusDto

class SubscriptionStatusDtoMapper(
	val downstream: FlowCollector<SubscriptionStatusDto?>,
) : FlowCollector<SubscriptionStatusParams?> {
	override suspend fun emit(preferences: SubscriptionStatusParams?) {
		// Null input emits null.
		downstream.emit(preferences?.subscriptionStatus)
	}

}
