/*
 * Type token for MykTechnicalSupportInteractor, which keys its lookup for the auto-activation
 * executor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor

class CommonAuthTypeToken() : GenericBase<MykTechnicalSupportInteractor>()
