/*
 * Captures ActivationRenewalExecutor; the renewal store factory keys its executor lookup with it.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store.ActivationRenewalExecutor

class RenewalStateTypeToken : GenericBase<ActivationRenewalExecutor>()
