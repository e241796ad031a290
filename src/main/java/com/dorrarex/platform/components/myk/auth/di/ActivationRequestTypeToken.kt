/*
 * Captures ActivationRequest, the argument type of the activation component's factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationRequest
import app.core.GenericBase

class ActivationRequestTypeToken : GenericBase<ActivationRequest>()
