/*
 * Type token that captures WebViewErrorHandler so its generic type can be used in binding keys.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.myk.auth.activation.common.domain.WebViewErrorHandler

class ActivationDomainTypeToken : GenericBase<WebViewErrorHandler>()
