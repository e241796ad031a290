/*
 * Type token for ActivationComponent, which keys its container lookup for the activation factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationComponent
import app.core.GenericBase

class LicenseSourceTypeToken() : GenericBase<ActivationComponent>()
