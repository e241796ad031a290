/*
 * Its inherited type keys the MykMobileWrapper lookup in MykMobileGatewayBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ObjectSerializer
import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper

internal class MobileWrapperTypeToken : ObjectSerializer<MykMobileWrapper>()
