/*
 * Captures NavigationRouter as a generic type for building ClassTypeKey lookups.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.NavigationRouter

class ActivationClockTypeToken : GenericBase<NavigationRouter>()
