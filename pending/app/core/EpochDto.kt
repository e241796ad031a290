/*
 * A serializable record of one licensing epoch. It holds the license parameters and status
 * periods, the functional mode after ticket expiry, and a nullable slot limit, expiry time and
 * scenario details.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.FunctionalModeDto
import kotlinx.serialization.Serializable

@Serializable
public data class EpochDto(
    val maximumPossibleNumberOfSlots: Int?,
    val licenseParameters: LicenseDetailsDto,
    val licenseStatusPeriods: List<LicenseStatusPeriodDto>,
    val functionalModeAfterTicketExpiration: FunctionalModeDto,
    val validStatusExpirationTime: TimestampDto?,
    val customerScenarioDetails: CustomerScenarioDetailsDto?,
)
