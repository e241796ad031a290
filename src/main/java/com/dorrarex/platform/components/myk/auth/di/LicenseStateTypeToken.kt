/*
 * Type token for LicenseState, which keys its container lookup for the licenses store.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState

class LicenseStateTypeToken() : GenericBase<LicenseState>()
