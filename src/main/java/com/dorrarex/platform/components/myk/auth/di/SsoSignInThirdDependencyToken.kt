package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.GenericBase

/** Captures the generic type used to look up the dependency in the container. */
class SsoSignInThirdDependencyToken : GenericBase<AuthComponentProvider>()
