/*
 * Fixes ObjectSerializer's type argument to InstrumentalNetworkConfigurator so the DI module can
 * build a type token from superType.
 */
package com.dorrarex.platform.components.wrappers.instrumental.network.di

import com.dorrarex.platform.wrappers.instrumental.network.locator.InstrumentalNetworkConfigurator
import app.core.ObjectSerializer

class ConfiguratorTypeToken() : ObjectSerializer<InstrumentalNetworkConfigurator>() {
    constructor(i: Int) : this()
}
