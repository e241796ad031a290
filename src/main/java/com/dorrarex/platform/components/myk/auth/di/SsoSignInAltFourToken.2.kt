/*
 * Type capture for AuthDialogComponentFactory, keying that lookup in SsoSignInBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthDialogComponentFactory
import app.core.GenericBase

class SsoSignInAltFourToken : GenericBase<AuthDialogComponentFactory>()
