/*
 * Turns a decoded licensing ticket into a domain Ticket. Its bound state and unbound reason are
 * translated from DTO enums to domain types, then copied with the other license-info fields into a
 * TicketHeader. That header is paired with license info that LicenseMapper derives from the
 * ticket's dto and the activation key. Every non-null call hands the assembled Ticket to the
 * interactor's updateLicenseInfo before returning it. A null ticket returns null with no
 * interactor call.
 */
package com.dorrarex.platform.components.licensing.domain

import com.dorrarex.platform.components.licensing.data.model.dto.KPCBoundStateDto
import com.dorrarex.platform.components.licensing.data.model.dto.KPCUnboundReasonDto
import com.dorrarex.platform.components.licensing.domain.models.licensing.KPCBoundState
import com.dorrarex.platform.components.licensing.domain.models.licensing.KPCUnboundReason
import app.core.ActivationKey
import app.core.DecodedTicket
import app.core.LicenseMapper
import app.core.Ticket
import app.core.TicketHeader

// Builds a Ticket from a decoded ticket and stores it through the interactor before returning it.
class TicketBuilder(
    private val interactor: LicenseActivationInteractorImpl
) {

    /**
     * As an invoke operator, an instance is called like a function, builder(ticket, key), and
     * being suspend it must run inside a coroutine.
     */
    suspend operator fun invoke(ticket: DecodedTicket?, activationKey: ActivationKey): Ticket? {
        // A null ticket returns null before any mapping, so nothing reaches the interactor.
        if (ticket == null) return null
        val licenseInfoDto = ticket.licenseInfo

        // The when over the enum has no else branch, so adding a constant to KPCBoundStateDto
        // stops compilation here until a branch is added; for example, BOUND becomes
        // KPCBoundState.Bound.
        val boundState: KPCBoundState = when (licenseInfoDto.boundState) {

            KPCBoundStateDto.NEVER_BEEN_BOUND -> KPCBoundState.NeverBeenBound

            KPCBoundStateDto.BOUND -> KPCBoundState.Bound

            KPCBoundStateDto.UN_BOUND -> KPCBoundState.Unbound

        }

        // A null reason stays null through ?.let, so a bound ticket with no reason yields a header
        // whose unboundReason is null; otherwise each DTO constant maps to exactly one domain
        // constant, and this when is exhaustive too.
        val unboundReason: KPCUnboundReason? = licenseInfoDto.unboundReason?.let { dto ->
            when (dto) {
                KPCUnboundReasonDto.UNKNOWN -> KPCUnboundReason.Unknown

                KPCUnboundReasonDto.MASTER_UNBOUND_LICENSE_FROM_YOUR_ACCOUNT -> KPCUnboundReason.MasterUnboundLicenseFromYourAccount

                KPCUnboundReasonDto.MASTER_ACCOUNT_UNBOUND_LICENSE_FROM_HIS_ACCOUNT -> KPCUnboundReason.MasterAccountUnboundLicenseFromHisAccount

                KPCUnboundReasonDto.USER_UNBOUND_LICENSE_FROM_ACCOUNT -> KPCUnboundReason.UserUnboundLicenseFromAccount

                KPCUnboundReasonDto.MASTER_UNBOUND_LICENSE_FROM_SERVICE -> KPCUnboundReason.MasterUnboundLicenseFromService

                KPCUnboundReasonDto.USER_UNBOUND_LICENSE_FROM_SERVICE -> KPCUnboundReason.UserUnboundLicenseFromService

                KPCUnboundReasonDto.MASTER_REMOVED_HIS_ACCOUNT -> KPCUnboundReason.MasterRemovedHisAccount

                KPCUnboundReasonDto.TRIAL_LICENSE_WILL_BE_REPLACED -> KPCUnboundReason.TrialLicenseWillBeReplaced

                KPCUnboundReasonDto.TRIAL_LICENSE_WILL_BE_REPLACED_SUB -> KPCUnboundReason.TrialLicenseWillBeReplacedSub

                KPCUnboundReasonDto.LICENSE_TIER_DOWNGRADED_IN_SUBACCOUNT -> KPCUnboundReason.LicenseTierDowngradedInSubAccount

                KPCUnboundReasonDto.REMOVE_FROM_NON_OWNER_ACCOUNT_AFTER_CONVERTION -> KPCUnboundReason.RemoveFromNonOwnerAccountAfterConvertion

                KPCUnboundReasonDto.LICENSE_DOWNGRADED_IN_MASTER_ACCOUNT -> KPCUnboundReason.LicenseDowngradedInMasterAccount

                KPCUnboundReasonDto.LICENSE_DOWNGRADED_IN_SUBACCOUNT -> KPCUnboundReason.LicenseDowngradedInSubAccount

                KPCUnboundReasonDto.FREE_LICENSE_WILL_BE_REPLACED_IN_SUBACCOUNT -> KPCUnboundReason.FreeLicenseWillBeReplacedInSubAccount

                KPCUnboundReasonDto.FREE_LICENSE_WILL_NOT_BE_REPLACED_IN_SUBACCOUNT -> KPCUnboundReason.FreeLicenseWillNotBeReplacedInSubAccount

                KPCUnboundReasonDto.LICENSE_DOWNGRADED_TO_FREE_IN_MASTERACCOUNT -> KPCUnboundReason.LicenseDowngradedToFreeInMasterAccount

                KPCUnboundReasonDto.LICENSE_DOWNGRADED_TO_FREE_IN_SUBACCOUNT -> KPCUnboundReason.LicenseDowngradedToFreeInSubAccount

                KPCUnboundReasonDto.Unexpected -> KPCUnboundReason.Unexpected
            }
        }

        // Every header field is copied unchanged from licenseInfoDto except boundState and
        // unboundReason, which take the domain values mapped above.
        val header = TicketHeader(
            activationCenterId = licenseInfoDto.activationCenterId,
            activationCodeHash = licenseInfoDto.activationCodeHash,
            bodyHash = licenseInfoDto.bodyHash,
            createdAt = licenseInfoDto.createdAt,
            licenseId = licenseInfoDto.licenseId,
            ticketId = licenseInfoDto.ticketId,
            ticketSequenceId = licenseInfoDto.ticketSequenceId,
            hardwareId = licenseInfoDto.hardwareId,
            validFrom = licenseInfoDto.validFrom,
            validTo = licenseInfoDto.validTo,
            extraData = licenseInfoDto.extraData,
            version = licenseInfoDto.version,
            licenseVersion = licenseInfoDto.licenseVersion,
            boundState = boundState,
            unboundReason = unboundReason
        )

        // License info comes from ticket.dto and the activation key, not from the licenseInfoDto
        // that fed the header.
        val licenseInfo = LicenseMapper.toLicenseInfo(ticket.dto, activationKey)

        val result = Ticket(licenseInfo, header)

        // This runs only after the Ticket is fully built, and gets both the decoded ticket and the
        // result; if it throws, the exception propagates and nothing is returned.
        interactor.updateLicenseInfo(
            ticket,
            result,
            false
        )

        // The returned instance is the same object that was passed to the interactor.
        return result
    }

}
