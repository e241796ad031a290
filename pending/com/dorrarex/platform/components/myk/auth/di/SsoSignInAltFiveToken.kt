package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthFlowResources
import app.core.hn9

/** Captures the generic type used to look up the dependency in the container. */
class SsoSignInAltFiveToken : hn9<AuthFlowResources>()
