/*
 * Which licenses to match: any, SaaS only, or VPN only.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class LicenseFilter {
    AnyLicense,
    SaasOnly,
    VpnOnly
}
