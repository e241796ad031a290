/*
 * Says whether a license covers a family or a single person.
 */
package com.dorrarex.saas.license;

public enum AppLicenseInfo$LicenseType {
    Family,
    Personal
}
