/*
 * An ObjectSerializer for LicenseRenewalPolicy; its Int constructor ignores the value and calls
 * this().
 */
package app.core

internal class PlaceholderStateStore() : ObjectSerializer<LicenseRenewalPolicy>() {
    constructor(i: Int) : this()
}
