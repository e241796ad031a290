/*
 * Ten constants, Eula through SmartProtectionWebsites, with no fields or behavior.
 */
package com.dorrarex.uikit2.components.gdpr;

public enum GdprTermsAndConditionsView$Element {
    Eula,
    PrivacyPolicy,
    WebPortal,
    AdditionalText,
    Functional,
    Marketing,
    CallFilter,
    VPN,
    SmartProtectionWifi,
    SmartProtectionWebsites
}
