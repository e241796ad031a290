/*
 * Shares its first eleven properties, with the same order and types, with ActivationContextDto,
 * but ends with a single activationTime string.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every key must be present when decoding.
 */
@Serializable
data class SimulationContextDto(
    val productId: Int?,
    val applicationIds: List<Long>?,
    val applicationLocalizationId: String,
    val applicationVersion: String,
    val hardwareId: String,
    val machineUniversalTime: String,
    val installationId: String,
    val previousActivationCode: String?,
    val serviceId: Int,
    val devicePlatform: DevicePlatformDto,
    val userAgreements: List<String>,
    val activationTime: String
) : BaseContextDto()
