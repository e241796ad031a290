/*
 * Captures LicenseRenewalPolicy as a generic supertype for lookups; the Int constructor ignores
 * its argument.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.LicenseRenewalPolicy
import app.core.ObjectSerializer

class LicenseRenewalPolicyTypeToken() : ObjectSerializer<LicenseRenewalPolicy>() {
    constructor(ignored: Int) : this()
}
