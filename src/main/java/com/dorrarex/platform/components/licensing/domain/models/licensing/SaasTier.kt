/*
 * Enumerates four SaaS tiers, with NotDefined listed first.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class SaasTier {
    NotDefined,
    Personal,
    Family,
    Free
}
