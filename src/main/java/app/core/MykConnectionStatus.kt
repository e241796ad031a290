/*
 * Maps the native connection status and change reason into a sealed domain status. The three
 * transitional states are nested in the interface and the three settled ones sit at top level.
 * statusWithReason performs the conversion: it first matches the reason by enum name, then the
 * native status picks the class.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.MykConnectionStatusChangeReason
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative

/** The account client's connection status and why it last changed. */
sealed interface MykConnectionStatus {
    /**
     * Every status carries the reason for its last change.
     */
    val reason: MykConnectionStatusChangeReason

    data class Registering(override val reason: MykConnectionStatusChangeReason) : MykConnectionStatus
    data class Connecting(override val reason: MykConnectionStatusChangeReason) : MykConnectionStatus
    data class Unregistering(override val reason: MykConnectionStatusChangeReason) : MykConnectionStatus
}

/** Not registered with any account. */
data class UnregisteredState(override val reason: MykConnectionStatusChangeReason) : MykConnectionStatus

/** Registered with an account but not connected. */
data class MykDisconnectedState(override val reason: MykConnectionStatusChangeReason) : MykConnectionStatus

/** Registered with an account and connected. */
data class MykConnectedState(override val reason: MykConnectionStatusChangeReason) : MykConnectionStatus

fun MykConnectionStatusNative.statusWithReason(reason: MykConnectionStatusChangeReasonNative): MykConnectionStatus {
    // valueOf throws IllegalArgumentException when the native reason's name is absent from the
    // domain enum, so both enums must keep matching names.
    val domainReason = MykConnectionStatusChangeReason.valueOf(reason.name)
    // The when covers every native status without an else branch, so a newly added native value
    // will not compile here until it is mapped.
    return when (this) {
        MykConnectionStatusNative.Unregistered -> UnregisteredState(domainReason)
        MykConnectionStatusNative.Registering -> MykConnectionStatus.Registering(domainReason)
        // Registered becomes MykDisconnectedState, meaning registered with an account but not
        // connected.
        MykConnectionStatusNative.Registered -> MykDisconnectedState(domainReason)
        MykConnectionStatusNative.Connecting -> MykConnectionStatus.Connecting(domainReason)
        MykConnectionStatusNative.Connected -> MykConnectedState(domainReason)
        MykConnectionStatusNative.Unregistering -> MykConnectionStatus.Unregistering(domainReason)
    }
}
