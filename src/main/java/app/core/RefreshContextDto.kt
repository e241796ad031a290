/*
 * Serializable data class of application, installation, hardware, platform and user agreement
 * details. kotlinx.serialization builds its serializer from the primary constructor's ten
 * properties, and the generated equals, hashCode and copy cover all of them.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.DevicePlatformDto
import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshContextDto(
    val applicationLocalizationId: String,
    val supportedApplicationIds: List<Long>,
    val productId: Int?,
    val applicationVersion: String,
    val installationId: String,
    val hardwareId: String,
    val ppscId: Int,
    val applicationId: Int,
    val devicePlatform: DevicePlatformDto,
    val userAgreement: List<UserAgreement>,
) {
    /**
     * Omits productId and ppscId, filling them with null and 0; the other eight arguments keep the
     * primary constructor's order.
     */
    constructor(
        applicationLocalizationId: String,
        supportedApplicationIds: List<Long>,
        applicationVersion: String,
        installationId: String,
        hardwareId: String,
        applicationId: Int,
        devicePlatform: DevicePlatformDto,
        userAgreement: List<UserAgreement>,
    ) : this(
        applicationLocalizationId = applicationLocalizationId,
        supportedApplicationIds = supportedApplicationIds,
        productId = null,
        applicationVersion = applicationVersion,
        installationId = installationId,
        hardwareId = hardwareId,
        ppscId = 0,
        applicationId = applicationId,
        devicePlatform = devicePlatform,
        userAgreement = userAgreement,
    )
}
