/*
 * Enumerates subscription statuses, each carrying an isCritical flag that defaults to false.
 */
package com.dorrarex.platform.components.licensing.domain.models

/**
 * Exactly six constants pass true: expired, in grace, hard canceled, and the three protection
 * states (suspended, in grace, expired); every other constant keeps false.
 */
public enum class SubscriptionStatus(public val isCritical: Boolean = false) {
    SubscriptionActive,
    SubscriptionActiveWillBeSuspended,
    SubscriptionActiveHardCanceledExpirationDate,
    SubscriptionActiveExpirationDateUnknown,
    SubscriptionExpired(true),
    SubscriptionInGrace(true),
    SubscriptionProlonged,
    SubscriptionHardCanceled(true),
    SubscriptionProtectionSuspended(true),
    SubscriptionProtectionInGrace(true),
    SubscriptionProtectionExpired(true),
    UnlimitedSubscriptionActive,
    UnlimitedSubscriptionProlonged,
    UnlimitedSubscriptionResumed
}
