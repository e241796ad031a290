/*
 * Type token for ActivationConfig, which keys its container lookup for the activation factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationConfig
import app.core.GenericBase

class ConfigTypeToken() : GenericBase<ActivationConfig>()
