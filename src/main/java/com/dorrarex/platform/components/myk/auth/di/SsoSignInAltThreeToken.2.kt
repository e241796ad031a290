/*
 * Type capture for AuthErrorDialogComponentFactory, keying SsoSignInBinding's first instance
 * lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthErrorDialogComponentFactory
import app.core.GenericBase

class SsoSignInAltThreeToken : GenericBase<AuthErrorDialogComponentFactory>()
