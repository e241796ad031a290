/*
 * Type capture for FacebookLoginInteractor, keying that lookup in SsoSignInBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.FacebookLoginInteractor
import app.core.GenericBase

class SsoSignInAltNineToken : GenericBase<FacebookLoginInteractor>()
