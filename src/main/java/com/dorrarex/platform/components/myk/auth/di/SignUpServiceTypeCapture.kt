/*
 * Subclasses GenericBase with AuthDialogComponentFactory, which SsoSignInAltFourToken also
 * captures.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthDialogComponentFactory
import app.core.GenericBase

class SignUpServiceTypeCapture : GenericBase<AuthDialogComponentFactory>()
