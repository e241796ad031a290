/*
 * Type capture for ProviderSelectionInteractor, keying that lookup in SsoSignInBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.ProviderSelectionInteractor

class SsoSignInAltTenToken : GenericBase<ProviderSelectionInteractor>()
