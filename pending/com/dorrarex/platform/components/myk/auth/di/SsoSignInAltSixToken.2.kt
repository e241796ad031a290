/*
 * Type capture for AgreementComponentFactory, keying SsoSignInBinding's agreement lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AgreementComponentFactory
import app.core.GenericBase

class SsoSignInAltSixToken : GenericBase<AgreementComponentFactory>()
