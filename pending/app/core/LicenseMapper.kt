/*
 * Converts licensing data-transfer objects into the domain models used elsewhere in the app. Small
 * mappers turn each subscription status, notification, end-date type, functional mode and result
 * code into the domain value of the same name, one constant to one value. toLicenseInfo reuses
 * toFunctionalMode and toEndDateType while it walks a ticket body into a nested LicenseInfo tree.
 * Every when here is an expression with no else branch, so the compiler demands one arm per DTO
 * constant, and a constant added on the DTO side stops the build until it is mapped. None of the
 * functions keeps state between calls, so they can be called in any order.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.EndDateTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.FunctionalModeDto
import com.dorrarex.platform.components.licensing.data.model.dto.LicensingStatusDto
import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStatusDto
import com.dorrarex.platform.components.licensing.data.model.dto.LicenseTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateDto
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateReasonDto
import com.dorrarex.platform.components.licensing.data.model.dto.SaasTierDto
import com.dorrarex.platform.components.licensing.domain.models.SubscriptionStatus
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseEndDateType
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseFunctionalMode
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseNotification
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseStatus
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseSubscriptionState
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseSubscriptionStateReason
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.licensing.domain.models.licensing.SaasTier

/**
 * Maps each of the fourteen subscription statuses by name. The active, protection and unlimited
 * groups keep separate domain objects and are not merged, so a caller can still tell, for example,
 * SUBSCRIPTION_EXPIRED from SUBSCRIPTION_PROTECTION_EXPIRED.
 */
fun toSubscriptionStatus(dto: SubscriptionStatusDto): SubscriptionStatus = when (dto) {
    SubscriptionStatusDto.SUBSCRIPTION_ACTIVE -> SubscriptionStatus.SubscriptionActive
    SubscriptionStatusDto.SUBSCRIPTION_ACTIVE_WILL_BE_SUSPENDED -> SubscriptionStatus.SubscriptionActiveWillBeSuspended
    SubscriptionStatusDto.SUBSCRIPTION_ACTIVE_HARD_CANCELED_EXPIRATION_DATE -> SubscriptionStatus.SubscriptionActiveHardCanceledExpirationDate
    SubscriptionStatusDto.SUBSCRIPTION_ACTIVE_EXPIRATION_DATE_UNKNOWN -> SubscriptionStatus.SubscriptionActiveExpirationDateUnknown
    SubscriptionStatusDto.SUBSCRIPTION_EXPIRED -> SubscriptionStatus.SubscriptionExpired
    SubscriptionStatusDto.SUBSCRIPTION_IN_GRACE -> SubscriptionStatus.SubscriptionInGrace
    SubscriptionStatusDto.SUBSCRIPTION_PROLONGED -> SubscriptionStatus.SubscriptionProlonged
    SubscriptionStatusDto.SUBSCRIPTION_HARD_CANCELED -> SubscriptionStatus.SubscriptionHardCanceled
    SubscriptionStatusDto.SUBSCRIPTION_PROTECTION_SUSPENDED -> SubscriptionStatus.SubscriptionProtectionSuspended
    SubscriptionStatusDto.SUBSCRIPTION_PROTECTION_IN_GRACE -> SubscriptionStatus.SubscriptionProtectionInGrace
    SubscriptionStatusDto.SUBSCRIPTION_PROTECTION_EXPIRED -> SubscriptionStatus.SubscriptionProtectionExpired
    SubscriptionStatusDto.UNLIMITED_SUBSCRIPTION_ACTIVE -> SubscriptionStatus.UnlimitedSubscriptionActive
    SubscriptionStatusDto.UNLIMITED_SUBSCRIPTION_PROLONGED -> SubscriptionStatus.UnlimitedSubscriptionProlonged
    SubscriptionStatusDto.UNLIMITED_SUBSCRIPTION_RESUMED -> SubscriptionStatus.UnlimitedSubscriptionResumed
}

/**
 * Each of the six notification constants maps to the domain object of the same name. OK is kept as
 * an explicit Ok value rather than being turned into null or dropped.
 */
fun toLicenseNotification(dto: NotificationDto): LicenseNotification = when (dto) {
    NotificationDto.OK -> LicenseNotification.Ok
    NotificationDto.USER_DATA_GATHERING_IS_DESIRABLE -> LicenseNotification.UserDataGatheringIsDesirable
    NotificationDto.NUMBER_OF_LICENSE_OBJECTS_IS_OVER_LIMIT -> LicenseNotification.NumberOfLicenseObjectsIsOverLimit
    NotificationDto.REACTIVATION_IS_RECOMMENDED -> LicenseNotification.ReactivationIsRecommended
    NotificationDto.ACCOUNT_REGISTRATION_REQUIRED -> LicenseNotification.AccountRegistrationRequired
    NotificationDto.DEVICE_LIMIT_IS_REACHED -> LicenseNotification.DeviceLimitIsReached
}

/**
 * Used by toLicenseInfo for the subscription section. UNKNOWN and NOT_DEFINED stay separate domain
 * values, so callers can still tell the two apart.
 */
fun toEndDateType(dto: EndDateTypeDto): LicenseEndDateType = when (dto) {
    EndDateTypeDto.UNKNOWN -> LicenseEndDateType.Unknown
    EndDateTypeDto.NOT_DEFINED -> LicenseEndDateType.NotDefined
    EndDateTypeDto.UNLIMITED -> LicenseEndDateType.Unlimited
    EndDateTypeDto.LIMITED -> LicenseEndDateType.Limited
    EndDateTypeDto.PAUSED -> LicenseEndDateType.Paused
}

/**
 * Used by toLicenseInfo for both the ticket-level functional mode and each epoch's functional
 * mode, so both fields go through the same four-arm table.
 */
fun toFunctionalMode(dto: FunctionalModeDto): LicenseFunctionalMode = when (dto) {
    FunctionalModeDto.NO_UPDATES -> LicenseFunctionalMode.NoUpdates
    FunctionalModeDto.NO_FUNCTIONALITY -> LicenseFunctionalMode.NoFunctionality
    FunctionalModeDto.FULL_FUNCTIONALITY -> LicenseFunctionalMode.FullFunctionality
    FunctionalModeDto.LIMITED_FUNCTIONALITY -> LicenseFunctionalMode.LimitedFunctionality
}

/**
 * Builds a LicenseInfo by copying the ticket body field by field and passing each enum-like value
 * through the mappers in this file. Optional sections (epochs, packageCode, support, productType,
 * orderInfo, subscriptionInfo, additionalInfo, saas, ticketInfo) go through ?.let or ?.map, so a
 * null section stays null and an empty list stays empty. version, capacity and statuses are read
 * with no null check. accountId is filled from the ticket's value field, and a non-null
 * activationKey argument overrides the key stored in the ticket.
 */
fun toLicenseInfo(
    ticket: TicketBody,
    activationKey: ActivationKey?,
): LicenseInfo = LicenseInfo(
    issueDate = ticket.issueDate,
    accountId = ticket.value,
    functionalMode = ticket.functionalMode.let(::toFunctionalMode),
    endDate = ticket.endDate,
    epochs = ticket.epochs?.map { epoch ->
        LicenseEntry(
            slotsCount = epoch.slotsCount,
            params = epoch.params.let { params ->
                LicenseParameters(
                    product = params.product,
                    licenseType = when (params.licenseType) {
                        // Nine license types map by name. NONE becomes the explicit None value,
                        // not a null licenseType, and SUBSCRIPTION and SUBSCRIPTION_LIMIT remain
                        // distinct types.
                        LicenseTypeDto.NONE -> LicenseType.None
                        LicenseTypeDto.COMMERCIAL -> LicenseType.Commercial
                        LicenseTypeDto.BETA -> LicenseType.Beta
                        LicenseTypeDto.TRIAL -> LicenseType.Trial
                        LicenseTypeDto.TEST -> LicenseType.Test
                        LicenseTypeDto.OEM -> LicenseType.Oem
                        LicenseTypeDto.SUBSCRIPTION -> LicenseType.Subscription
                        LicenseTypeDto.SUBSCRIPTION_LIMIT -> LicenseType.SubscriptionLimit
                        LicenseTypeDto.FREE -> LicenseType.Free
                    },
                    licenseParameter = params.licenseParameter,
                    version = params.version.let { v ->
                        Version(
                            major = v.major,
                            minor = v.minor,
                        )
                    },
                    capacity = params.capacity.let { range ->
                        Range2(
                            lower = range.lower,
                            upper = range.upper,
                        )
                    },
                    packageCode = params.packageCode?.map { range ->
                        Range2(
                            lower = range.lower,
                            upper = range.upper,
                        )
                    },
                    support = params.support?.let { support ->
                        SupportInfo(
                            supportLevel = support.supportLevel,
                            supportServicePhone = support.supportServicePhone,
                            supportServiceUrl = support.supportServiceUrl,
                        )
                    },
                    productType = params.productType?.let { product ->
                        Product(
                            sku = product.sku,
                            name = product.name,
                            label = product.label,
                            price = product.price,
                            currency = product.currency,
                            type = product.type,
                            typeCode = product.typeCode,
                            version = product.version,
                            localization = product.localization,
                        )
                    },
                    orderInfo = params.orderInfo?.let { order ->
                        val saleList = order.saleList?.let { sale ->
                            SaleListInfo(
                                region = sale.region,
                                reseller = sale.reseller,
                                buyer = sale.buyer,
                                endUser = sale.endUser,
                            )
                        }

                        // saleList is built first, so a missing sale list leaves
                        // OrderInfo.saleList null while shop, order id, dates and the other order
                        // fields are still copied unchanged.
                        OrderInfo(
                            shop = order.shop,
                            orderId = order.orderId,
                            dateOrder = order.dateOrder,
                            dateApproved = order.dateApproved,
                            saleOrder = order.saleOrder,
                            commerce = order.commerce,
                            documentDate = order.documentDate,
                            saleList = saleList,
                        )
                    },
                    subscriptionInfo = params.subscriptionInfo?.let { info ->
                        Subscription2(
                            provider = info.provider,
                            endDateType = info.endDateType.let(::toEndDateType),
                            numberfValidity = info.numberOfValidity,
                            maxDeviceCount = info.maxDeviceCount,
                            state = when (info.state) {
                                // The four subscription states map by name, and soft and hard
                                // cancellation stay separate. endDateType, just above, is
                                // converted through toEndDateType rather than by an inline when.
                                SubscriptionStateDto.ACTIVE -> LicenseSubscriptionState.Active
                                SubscriptionStateDto.PAUSED -> LicenseSubscriptionState.Paused
                                SubscriptionStateDto.SOFT_CANCELLED -> LicenseSubscriptionState.SoftCancelled
                                SubscriptionStateDto.HARD_CANCELLED -> LicenseSubscriptionState.HardCancelled
                            },
                            reason = when (info.reason) {
                                // The five reasons map one to one, and both credit-card outcomes
                                // keep their own values. UNDEFINED becomes the explicit Undefined
                                // value rather than a null reason.
                                SubscriptionStateReasonDto.UNDEFINED -> LicenseSubscriptionStateReason.Undefined
                                SubscriptionStateReasonDto.PROVIDER_INITIATED -> LicenseSubscriptionStateReason.ProviderInitiated
                                SubscriptionStateReasonDto.CREDITCARD_AUTH_FAILED -> LicenseSubscriptionStateReason.CreditCardAuthFailed
                                SubscriptionStateReasonDto.CUSTOMER_INITIATED -> LicenseSubscriptionStateReason.CustomerInitiated
                                SubscriptionStateReasonDto.CREDIT_CARD_AUTH_SUCCESS -> LicenseSubscriptionStateReason.CreditCardAuthSuccess
                            }
                        )
                    },
                    additionalInfo = params.additionalInfo?.let { additional ->
                        LicenseAdditionalInfo(
                            subscription = additional.subscription,
                            subscriptionDate = additional.subscriptionDate,
                            status = additional.status,
                            statusDate = additional.statusDate,
                        )
                    },
                    otherInfo = params.otherInfo,
                    saas = params.saas?.let { saas ->
                        SaasInfo(
                            tier = when (saas.tier) {
                                // The SaaS section carries only a tier. When the saas section is
                                // present, the SaasInfo it produces always holds one of these four
                                // tiers, with NOT_DEFINED becoming NotDefined.
                                SaasTierDto.NOT_DEFINED -> SaasTier.NotDefined
                                SaasTierDto.PERSONAL -> SaasTier.Personal
                                SaasTierDto.FAMILY -> SaasTier.Family
                                SaasTierDto.FREE -> SaasTier.Free
                            }
                        )
                    },
                    requiresSync = params.requiresSync,
                    isAccountBased = params.isAccountBased,
                    ownerPartnerCode = params.ownerPartnerCode,
                )
            },
            statuses = epoch.statuses.map { status ->
                StatusEntry(
                    status = when (status.status) {
                        // Each status entry keeps its variableId and converts its status by name.
                        // map keeps the epoch's order and length, so an epoch with no statuses
                        // yields an empty list. After the statuses, ticketInfo keeps only whether
                        // disToken was non-null as hasDisToken, so the token itself does not reach
                        // the domain model.
                        LicensingStatusDto.VALID_LICENSE -> LicenseStatus.ValidLicense
                        LicensingStatusDto.GRACE_PERIOD -> LicenseStatus.GracePeriod
                        LicensingStatusDto.DOWNGRADE -> LicenseStatus.Downgrade
                        LicensingStatusDto.EXPIRED_LICENSE -> LicenseStatus.ExpiredLicense
                        LicensingStatusDto.BLOCKED_LICENSE -> LicenseStatus.BlockedLicense
                        LicensingStatusDto.PAUSE -> LicenseStatus.Pause
                    },
                    variableId = status.variableId
                )
            },
            functionalMode = epoch.functionalMode.let(::toFunctionalMode),
            endDate = epoch.endDate,
            ticketInfo = epoch.ticketInfo?.let { ticketInfo ->
                TicketInfo(
                    hasDisToken = ticketInfo.disToken != null
                )
            },
        )
    },
    activationKey = run {
        // The caller's activation key takes precedence. For example, when both the argument and
        // the ticket carry a key, the Duration2 is built from the argument's type and value and
        // the ticket's key is ignored.
        if (activationKey != null) {
            Duration2(
                type = activationKey.type,
                value = activationKey.value
            )
        } else {
            // With no argument, the ticket's own activation key is used. Here the lambda parameter
            // epoch holds ticket.activationKey. If the ticket has no key either, the result's
            // activationKey is null.
            ticket.activationKey?.let { epoch ->
                Duration2(
                    type = epoch.type,
                    value = epoch.value
                )
            }
        }
    },
)


/**
 * Extension form of the result-code mapping, called on the DTO value itself. All thirty-two
 * constants map by name, so success and every failure code come back as distinct LicenseResultCode
 * values, with nothing collapsed together.
 */
fun ResultCodeDto.toLicenseResultCode(): LicenseResultCode = when (this) {
    ResultCodeDto.SUCCESS -> LicenseResultCode.Success
    ResultCodeDto.INVALID_REQUEST -> LicenseResultCode.InvalidRequest
    ResultCodeDto.INVALID_ACTIVATION_CODE_FORMAT -> LicenseResultCode.InvalidActivationCodeFormat
    ResultCodeDto.OLD_ACTIVATION_CODE_FORMAT -> LicenseResultCode.OldActivationCodeFormat
    ResultCodeDto.MACHINE_TIME_IS_NOT_SYNCHRONIZED -> LicenseResultCode.MachineTimeIsNotSynchronized
    ResultCodeDto.ACTIVATION_CODE_IS_NOT_FOUND -> LicenseResultCode.ActivationCodeIsNotFound
    ResultCodeDto.ACTIVATION_CODE_IS_BLOCKED -> LicenseResultCode.ActivationCodeIsBlocked
    ResultCodeDto.LICENSE_TICKET_SEQUENCE_IS_BLOCKED -> LicenseResultCode.LicenseTicketSequenceIsBlocked
    ResultCodeDto.INVALID_ACTIVATION_REGION -> LicenseResultCode.InvalidActivationRegion
    ResultCodeDto.INVALID_APPLICATION_LOCALIZATION -> LicenseResultCode.InvalidApplicationLocalization
    ResultCodeDto.INVALID_APPLICATION_VERSION -> LicenseResultCode.InvalidApplicationVersion
    ResultCodeDto.LICENSE_EXPIRED -> LicenseResultCode.LicenseExpired
    ResultCodeDto.SUBSCRIPTION_EXPIRED -> LicenseResultCode.SubscriptionExpired
    ResultCodeDto.ACTIVATION_COUNT_LIMIT_IS_REACHED -> LicenseResultCode.ActivationCountLimitIsReached
    ResultCodeDto.INVALID_LICENSE_TICKET_SIGNATURE -> LicenseResultCode.InvalidLicenseTicketSignature
    ResultCodeDto.USER_DATA_GATHERING_IS_REQUIRED -> LicenseResultCode.UserDataGatheringIsRequired
    ResultCodeDto.USER_DATA_VALIDATION_FAILED -> LicenseResultCode.UserDataValidationFailed
    ResultCodeDto.TICKET_REFRESHMENT_IS_NOT_REQUIRED -> LicenseResultCode.TicketRefreshmentIsNotRequired
    ResultCodeDto.INVALID_APPLICATION_ID -> LicenseResultCode.InvalidApplicationId
    ResultCodeDto.SUBSCRIPTION_IS_NOT_ACTIVE -> LicenseResultCode.SubscriptionIsNotActive
    ResultCodeDto.INVALID_ACTIVATION_CODE_PARAMETERS -> LicenseResultCode.InvalidActivationCodeParameters
    ResultCodeDto.TRIAL_LICENSE_ALREADY_ACTIVATED -> LicenseResultCode.TrialLicenseAlreadyActivated
    ResultCodeDto.WRONG_USER_ACCOUNT -> LicenseResultCode.WrongUserAccount
    ResultCodeDto.APPLICATION_IS_NOT_REGISTERED_IN_MYK -> LicenseResultCode.ApplicationIsNotRegisteredInMyk
    ResultCodeDto.DEVICES_LIMIT_IS_REACHED -> LicenseResultCode.DevicesLimitIsReached
    ResultCodeDto.DIS_TOKEN_DIGITAL_SIGNATURE_IS_INVALID -> LicenseResultCode.DisTokenDigitalSignatureIsInvalid
    ResultCodeDto.USER_BINDING_IS_MISSING -> LicenseResultCode.UserBindingIsMissing
    ResultCodeDto.USER_BINDING_SIGNATURE_IS_INVALID -> LicenseResultCode.UserBindingSignatureIsInvalid
    ResultCodeDto.USER_BINDING_TOKEN_TIME_OF_ISSUE_IS_INVALID -> LicenseResultCode.UserBindingTokenTimeOfIssueIsInvalid
    ResultCodeDto.USER_BINDING_TOKEN_IS_EXPIRED -> LicenseResultCode.UserBindingTokenIsExpired
    ResultCodeDto.INTERNAL_SERVER_ERROR -> LicenseResultCode.InternalServerError
    ResultCodeDto.SERVICE_IS_UNDER_MAINTENANCE -> LicenseResultCode.ServiceIsUnderMaintenance
}
