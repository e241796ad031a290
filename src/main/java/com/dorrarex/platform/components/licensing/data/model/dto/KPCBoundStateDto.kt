/*
 * Binding states are serialized as "0" to "2", which separates never-bound from bound and later
 * unbound.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KPCBoundStateDto { @SerialName("0") NEVER_BEEN_BOUND, @SerialName("1") BOUND, @SerialName("2") UN_BOUND }
