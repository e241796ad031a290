/*
 * Captures ActivationService for the success store's service lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationService
import app.core.GenericBase

class ActivationServiceTypeToken : GenericBase<ActivationService>()
