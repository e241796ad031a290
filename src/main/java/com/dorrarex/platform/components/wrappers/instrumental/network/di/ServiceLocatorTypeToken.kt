/*
 * Carries the ModularServiceLocator type argument that the DI module reads through superType to
 * resolve the locator.
 */
package com.dorrarex.platform.components.wrappers.instrumental.network.di

import app.core.ModularServiceLocator
import app.core.ObjectSerializer

class ServiceLocatorTypeToken() : ObjectSerializer<ModularServiceLocator>() {
    constructor(i: Int) : this()
}
