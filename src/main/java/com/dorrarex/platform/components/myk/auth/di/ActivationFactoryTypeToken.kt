/*
 * Captures ActivationFactory, the result type of the activation component's factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationFactory
import app.core.GenericBase

class ActivationFactoryTypeToken : GenericBase<ActivationFactory>()
