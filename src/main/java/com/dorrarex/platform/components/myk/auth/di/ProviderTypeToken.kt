/*
 * Type token for LicenseRepository; its Int constructor only delegates to the no-argument one.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.LicenseRepository
import app.core.ObjectSerializer

class ProviderTypeToken() : ObjectSerializer<LicenseRepository>() {
   constructor(ignored: Int) : this() {
   }
}
