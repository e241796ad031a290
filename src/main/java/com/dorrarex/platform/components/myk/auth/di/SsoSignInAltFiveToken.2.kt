/*
 * Type capture for SsoDialogComponentFactory, keying that lookup in SsoSignInBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.SsoDialogComponentFactory

class SsoSignInAltFiveToken : GenericBase<SsoDialogComponentFactory>()
