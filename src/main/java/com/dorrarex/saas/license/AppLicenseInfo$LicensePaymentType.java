/*
 * Payment kinds a license can have: commercial, free, subscription or trial.
 */
package com.dorrarex.saas.license;

public enum AppLicenseInfo$LicensePaymentType {
    Commercial,
    Free,
    Subscription,
    Trial
}
