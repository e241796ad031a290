/*
 * Holds the application, hardware, installation and device details for an activation request,
 * serialized with kotlinx.serialization as a BaseContextDto subtype.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding requires every key to be present, and only the four
 * nullable properties accept null.
 */
@Serializable
data class ActivationContextDto(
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
    val ppcsId: Int,
    val os: String,
    val osVersion: String,
    val deviceModel: String,
    val carrier: Int?
) : BaseContextDto()
