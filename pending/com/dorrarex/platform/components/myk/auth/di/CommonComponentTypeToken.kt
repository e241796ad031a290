/*
 * Type token that captures MykTechnicalSupportInteractor for use in typed binding keys.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor

class CommonComponentTypeToken : GenericBase<MykTechnicalSupportInteractor>()
