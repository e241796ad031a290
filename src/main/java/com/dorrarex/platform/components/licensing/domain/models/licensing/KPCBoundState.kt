/*
 * Enumerates three binding states: never bound, bound and unbound.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class KPCBoundState {
    NeverBeenBound,
    Bound,
    Unbound
}
