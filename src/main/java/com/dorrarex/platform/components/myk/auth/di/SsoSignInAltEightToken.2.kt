/*
 * Type capture for GoogleLoginInteractor, keying that lookup in SsoSignInBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.GoogleLoginInteractor

class SsoSignInAltEightToken : GenericBase<GoogleLoginInteractor>()
