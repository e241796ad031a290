/*
 * Type token for LicenseRepository, which indexes the container for the auto-activation executor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.LicenseRepository

class ProviderStateTypeToken() : GenericBase<LicenseRepository>()
