/*
 * Type token with LicenseRepository as its type argument; its Int constructor ignores the value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseRepository
import app.core.ObjectSerializer

class MykMain1ProviderTypeToken() : ObjectSerializer<LicenseRepository>() {
    constructor(i: Int) : this()
}
