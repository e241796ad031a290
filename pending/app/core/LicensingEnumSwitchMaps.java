/*
 * Builds fourteen lookup tables, one per licensing enum, that turn a constant's ordinal into a
 * small fixed case number starting at 1. Each table is an int array sized to its enum's constant
 * count, filled in the static initializer, and then published to one of the numbered public
 * fields. Code that branches on one of these enums can read table[constant.ordinal()] and switch
 * on the result. Because the numbers are set by name, they stay the same even if the enum
 * constants are declared in a different order. There is no runtime state beyond these arrays, and
 * no methods to call in any order.
 */
package app.core;

import com.dorrarex.platform.components.licensing.data.model.dto.EndDateTypeDto;
import com.dorrarex.platform.components.licensing.data.model.dto.FunctionalModeDto;
import com.dorrarex.platform.components.licensing.data.model.dto.KPCBoundStateDto;
import com.dorrarex.platform.components.licensing.data.model.dto.KPCUnboundReasonDto;
import com.dorrarex.platform.components.licensing.data.model.dto.LicenseTypeDto;
import com.dorrarex.platform.components.licensing.data.model.dto.LicensingStatusDto;
import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto;
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto;
import com.dorrarex.platform.components.licensing.data.model.dto.SaasTierDto;
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateDto;
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStateReasonDto;
import com.dorrarex.platform.components.licensing.data.model.dto.SubscriptionStatusDto;
import com.dorrarex.platform.components.licensing.domain.models.SubscriptionStatus;
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseEndDateType;

/**
 * Ordinal-to-case tables used by switches over the licensing enums.
 */
public abstract class LicensingEnumSwitchMaps {
    /**
     * Each field holds one enum's table, in the order the static block below fills them. A slot
     * holds 1 or more for a constant that has a case and 0 for any ordinal never written. The JVM
     * runs the static block before the first read of any field, so a reader never sees a field
     * that has not been set.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;
    public static final int[] $EnumSwitchMapping$8;
    public static final int[] $EnumSwitchMapping$9;
    public static final int[] $EnumSwitchMapping$10;
    public static final int[] $EnumSwitchMapping$11;
    public static final int[] $EnumSwitchMapping$12;
    /**
     * This last table covers the domain SubscriptionStatus enum rather than a DTO enum. It uses
     * the same 1 to 14 numbering that field 12 uses for SubscriptionStatusDto.
     */
    public static final int[] $EnumSwitchMapping$13;

    static {
        // The length comes from values(), so every ordinal of EndDateTypeDto is a valid index.
        // Java zero-fills new int arrays, so any constant not named below reads as 0, which
        // matches no case.
        int[] is = new int[EndDateTypeDto.values().length];
        // If a named constant cannot be resolved when this line runs, the JVM throws
        // NoSuchFieldError. Catching it here leaves only that one slot at 0 and lets the rest of
        // the table, and the other tables, still be built. Every assignment in the block is
        // wrapped the same way.
        try {
            // For example, if UNKNOWN has ordinal 0, then is[0] becomes 1 and a switch over the
            // looked-up value goes to case 1. The case number follows the order of these
            // statements, not the ordinal itself.
            is[EndDateTypeDto.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EndDateTypeDto.NOT_DEFINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[EndDateTypeDto.UNLIMITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[EndDateTypeDto.LIMITED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // PAUSED gets the highest end-date case, 5, so this table uses the values 0 to 5 only.
            is[EndDateTypeDto.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only once the array is fully filled, so the published table is
        // already complete.
        $EnumSwitchMapping$0 = is;
        // The domain end-date enum gets the same numbers as the DTO table above, matched by
        // meaning: Unknown 1, NotDefined 2, Unlimited 3, Limited 4, Paused 5. So a case number
        // means the same end-date kind in both tables, even though the enums are distinct types
        // with their own ordinals.
        int[] is1 = new int[LicenseEndDateType.values().length];
        try {
            is1[LicenseEndDateType.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[LicenseEndDateType.NotDefined.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[LicenseEndDateType.Unlimited.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[LicenseEndDateType.Limited.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[LicenseEndDateType.Paused.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
        // The case numbers follow this listing order: NO_UPDATES is 1 and LIMITED_FUNCTIONALITY is
        // 4, whatever their declared positions in FunctionalModeDto.
        int[] is2 = new int[FunctionalModeDto.values().length];
        try {
            is2[FunctionalModeDto.NO_UPDATES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[FunctionalModeDto.NO_FUNCTIONALITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[FunctionalModeDto.FULL_FUNCTIONALITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[FunctionalModeDto.LIMITED_FUNCTIONALITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = is2;
        // There are three bound-state cases, so valid slot values here are 0 to 3. If
        // KPCBoundStateDto declares more constants, their slots stay 0.
        int[] is3 = new int[KPCBoundStateDto.values().length];
        try {
            is3[KPCBoundStateDto.NEVER_BEEN_BOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[KPCBoundStateDto.BOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[KPCBoundStateDto.UN_BOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = is3;
        // This is the unbound-reason table with 18 named cases. For example, a reason of
        // USER_UNBOUND_LICENSE_FROM_SERVICE reads slot ordinal() and yields 6, whichever position
        // that constant holds in the enum.
        int[] is4 = new int[KPCUnboundReasonDto.values().length];
        try {
            is4[KPCUnboundReasonDto.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.MASTER_UNBOUND_LICENSE_FROM_YOUR_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.MASTER_ACCOUNT_UNBOUND_LICENSE_FROM_HIS_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.USER_UNBOUND_LICENSE_FROM_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.MASTER_UNBOUND_LICENSE_FROM_SERVICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.USER_UNBOUND_LICENSE_FROM_SERVICE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.MASTER_REMOVED_HIS_ACCOUNT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.TRIAL_LICENSE_WILL_BE_REPLACED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.TRIAL_LICENSE_WILL_BE_REPLACED_SUB.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // The downgrade-related reasons take the consecutive numbers 10 and 12 to 17, so a
            // switch can tell each one apart even though many share similar names.
            is4[KPCUnboundReasonDto.LICENSE_TIER_DOWNGRADED_IN_SUBACCOUNT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.REMOVE_FROM_NON_OWNER_ACCOUNT_AFTER_CONVERTION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.LICENSE_DOWNGRADED_IN_MASTER_ACCOUNT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.LICENSE_DOWNGRADED_IN_SUBACCOUNT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.FREE_LICENSE_WILL_BE_REPLACED_IN_SUBACCOUNT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.FREE_LICENSE_WILL_NOT_BE_REPLACED_IN_SUBACCOUNT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.LICENSE_DOWNGRADED_TO_FREE_IN_MASTERACCOUNT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is4[KPCUnboundReasonDto.LICENSE_DOWNGRADED_TO_FREE_IN_SUBACCOUNT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // Unexpected is the last named reason, at 18. Its name is kept as it stands, in mixed
            // case, unlike the other constants.
            is4[KPCUnboundReasonDto.Unexpected.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = is4;
        // This license-type table has nine cases. NONE is 1 and FREE is 9, so every named license
        // type maps to a value from 1 to 9.
        int[] is5 = new int[LicenseTypeDto.values().length];
        try {
            is5[LicenseTypeDto.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.COMMERCIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.BETA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.TRIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.TEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.OEM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.SUBSCRIPTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.SUBSCRIPTION_LIMIT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is5[LicenseTypeDto.FREE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$5 = is5;
        // This licensing-status table has six cases, running from VALID_LICENSE at 1 to PAUSE at
        // 6. The numbering shares nothing with the subscription or end-date tables, even where the
        // names look alike (PAUSE here is 6, while PAUSED in the end-date table is 5).
        int[] is6 = new int[LicensingStatusDto.values().length];
        try {
            is6[LicensingStatusDto.VALID_LICENSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is6[LicensingStatusDto.GRACE_PERIOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is6[LicensingStatusDto.DOWNGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is6[LicensingStatusDto.EXPIRED_LICENSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is6[LicensingStatusDto.BLOCKED_LICENSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is6[LicensingStatusDto.PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$6 = is6;
        // This notification table has six cases, starting with OK at 1. An ordinal for any
        // notification not listed reads 0.
        int[] is7 = new int[NotificationDto.values().length];
        try {
            is7[NotificationDto.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is7[NotificationDto.USER_DATA_GATHERING_IS_DESIRABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is7[NotificationDto.NUMBER_OF_LICENSE_OBJECTS_IS_OVER_LIMIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is7[NotificationDto.REACTIVATION_IS_RECOMMENDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is7[NotificationDto.ACCOUNT_REGISTRATION_REQUIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is7[NotificationDto.DEVICE_LIMIT_IS_REACHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$7 = is7;
        // The result-code table is the largest, with 32 named cases. Each value is unique, so the
        // slot value alone identifies which result code was seen. For example, SUCCESS yields 1
        // and INTERNAL_SERVER_ERROR yields 31.
        int[] is8 = new int[ResultCodeDto.values().length];
        try {
            is8[ResultCodeDto.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_ACTIVATION_CODE_FORMAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.OLD_ACTIVATION_CODE_FORMAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.MACHINE_TIME_IS_NOT_SYNCHRONIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.ACTIVATION_CODE_IS_NOT_FOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.ACTIVATION_CODE_IS_BLOCKED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.LICENSE_TICKET_SEQUENCE_IS_BLOCKED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_ACTIVATION_REGION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_APPLICATION_LOCALIZATION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_APPLICATION_VERSION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.LICENSE_EXPIRED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.SUBSCRIPTION_EXPIRED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.ACTIVATION_COUNT_LIMIT_IS_REACHED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_LICENSE_TICKET_SIGNATURE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.USER_DATA_GATHERING_IS_REQUIRED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.USER_DATA_VALIDATION_FAILED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.TICKET_REFRESHMENT_IS_NOT_REQUIRED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_APPLICATION_ID.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.SUBSCRIPTION_IS_NOT_ACTIVE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INVALID_ACTIVATION_CODE_PARAMETERS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.TRIAL_LICENSE_ALREADY_ACTIVATED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.WRONG_USER_ACCOUNT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // The constant name is used exactly as the enum declares it.
            is8[ResultCodeDto.APPLICATION_IS_NOT_REGISTERED_IN_MYK.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.DEVICES_LIMIT_IS_REACHED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.DIS_TOKEN_DIGITAL_SIGNATURE_IS_INVALID.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.USER_BINDING_IS_MISSING.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.USER_BINDING_SIGNATURE_IS_INVALID.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.USER_BINDING_TOKEN_TIME_OF_ISSUE_IS_INVALID.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.USER_BINDING_TOKEN_IS_EXPIRED.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is8[ResultCodeDto.INTERNAL_SERVER_ERROR.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // SERVICE_IS_UNDER_MAINTENANCE closes the table at 32, the highest value stored in any
            // of the fourteen tables.
            is8[ResultCodeDto.SERVICE_IS_UNDER_MAINTENANCE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$8 = is8;
        // The SaaS tier table is separate from the license-type table, even though both enums have
        // a FREE constant. FREE maps to 4 here and to 9 there, because each enum's ordinals index
        // only its own array.
        int[] is9 = new int[SaasTierDto.values().length];
        try {
            is9[SaasTierDto.NOT_DEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is9[SaasTierDto.PERSONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is9[SaasTierDto.FAMILY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is9[SaasTierDto.FREE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$9 = is9;
        // There are four subscription-state cases, from ACTIVE at 1 to HARD_CANCELLED at 4.
        int[] is10 = new int[SubscriptionStateDto.values().length];
        try {
            is10[SubscriptionStateDto.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is10[SubscriptionStateDto.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is10[SubscriptionStateDto.SOFT_CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is10[SubscriptionStateDto.HARD_CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$10 = is10;
        // There are five state-reason cases, from UNDEFINED at 1 to CREDIT_CARD_AUTH_SUCCESS at 5.
        // The two credit-card reasons are spelled differently (CREDITCARD and CREDIT_CARD), and
        // both are used as the enum declares them.
        int[] is11 = new int[SubscriptionStateReasonDto.values().length];
        try {
            is11[SubscriptionStateReasonDto.UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is11[SubscriptionStateReasonDto.PROVIDER_INITIATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is11[SubscriptionStateReasonDto.CREDITCARD_AUTH_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is11[SubscriptionStateReasonDto.CUSTOMER_INITIATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is11[SubscriptionStateReasonDto.CREDIT_CARD_AUTH_SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$11 = is11;
        // This DTO subscription-status table has 14 cases. It is numbered in step with the domain
        // SubscriptionStatus table below, so that, for example, SUBSCRIPTION_IN_GRACE and
        // SubscriptionInGrace both yield 6.
        int[] is12 = new int[SubscriptionStatusDto.values().length];
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_ACTIVE_WILL_BE_SUSPENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_ACTIVE_HARD_CANCELED_EXPIRATION_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_ACTIVE_EXPIRATION_DATE_UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_IN_GRACE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_PROLONGED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_HARD_CANCELED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_PROTECTION_SUSPENDED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_PROTECTION_IN_GRACE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.SUBSCRIPTION_PROTECTION_EXPIRED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // The three unlimited-subscription statuses take the top values, 12 to 14, after the
            // eleven limited and protection statuses.
            is12[SubscriptionStatusDto.UNLIMITED_SUBSCRIPTION_ACTIVE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.UNLIMITED_SUBSCRIPTION_PROLONGED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is12[SubscriptionStatusDto.UNLIMITED_SUBSCRIPTION_RESUMED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$12 = is12;
        // This table mirrors the DTO status table entry for entry, in mixed-case names. Keeping
        // the two numberings equal means a case number carries the same meaning on both sides. If
        // a constant is added to one list without the other, the two numberings no longer match.
        int[] is13 = new int[SubscriptionStatus.values().length];
        try {
            is13[SubscriptionStatus.SubscriptionActive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionActiveWillBeSuspended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionActiveHardCanceledExpirationDate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionActiveExpirationDateUnknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionExpired.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionInGrace.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionProlonged.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionHardCanceled.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionProtectionSuspended.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionProtectionInGrace.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.SubscriptionProtectionExpired.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.UnlimitedSubscriptionActive.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.UnlimitedSubscriptionProlonged.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is13[SubscriptionStatus.UnlimitedSubscriptionResumed.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // This is the final assignment. If any error other than NoSuchFieldError is thrown earlier
        // in the block, class initialization fails with ExceptionInInitializerError, and none of
        // the fields can then be read.
        $EnumSwitchMapping$13 = is13;
    }
}
