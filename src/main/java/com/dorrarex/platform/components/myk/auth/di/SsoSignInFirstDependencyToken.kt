package com.dorrarex.platform.components.myk.auth.di

import app.core.MykAuthGateway
import app.core.GenericBase

/** Captures the generic type used to look up the dependency in the container. */
class SsoSignInFirstDependencyToken : GenericBase<MykAuthGateway>()
