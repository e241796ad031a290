/*
 * Type token subclass that fixes GenericBase's type argument to LicenseService.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.LicenseService

class ServiceTypeToken() : GenericBase<LicenseService>()
