/*
 * Captures MykUrlInteractor as a generic type for use in binding keys.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykUrlInteractor

class ActivationLimitTypeToken : GenericBase<MykUrlInteractor>()
