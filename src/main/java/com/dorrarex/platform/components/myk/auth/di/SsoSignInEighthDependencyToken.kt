package com.dorrarex.platform.components.myk.auth.di

import app.core.NetworkGateway
import app.core.hn9

/** Captures the generic type used to look up the dependency in the container. */
class SsoSignInEighthDependencyToken : hn9<NetworkGateway>()
