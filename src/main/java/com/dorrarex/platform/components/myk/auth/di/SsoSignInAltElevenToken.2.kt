/*
 * Type capture for SsoAnalyticsInteractor, keying SsoSignInBinding's last constructor argument.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.SsoAnalyticsInteractor

class SsoSignInAltElevenToken : GenericBase<SsoAnalyticsInteractor>()
