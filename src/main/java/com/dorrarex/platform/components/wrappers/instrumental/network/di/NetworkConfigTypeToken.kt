/*
 * Carries the RevocationCheckerConfig type argument that the DI module reads through superType to
 * find the configuration.
 */
package com.dorrarex.platform.components.wrappers.instrumental.network.di

import app.core.ObjectSerializer
import app.core.RevocationCheckerConfig

class NetworkConfigTypeToken() : ObjectSerializer<RevocationCheckerConfig>() {
    constructor(i: Int) : this()
}
