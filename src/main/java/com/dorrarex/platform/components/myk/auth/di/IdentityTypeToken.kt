/*
 * Type token for NavigationRouter, which keys its lookup for the auto-activation executor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.NavigationRouter

class IdentityTypeToken() : GenericBase<NavigationRouter>()
