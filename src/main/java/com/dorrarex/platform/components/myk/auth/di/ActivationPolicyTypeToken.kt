/*
 * Captures ActivationPolicy for the activation component's policy lookup in its binding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationPolicy
import app.core.GenericBase

class ActivationPolicyTypeToken : GenericBase<ActivationPolicy>()
