/*
 * Carries the ModuleSpec type argument that the DI module reads through superType.
 */
package com.dorrarex.platform.components.wrappers.instrumental.network.di

import app.core.ModuleSpec
import app.core.ObjectSerializer

class ModuleSpecTypeToken() : ObjectSerializer<ModuleSpec>() {
    constructor(i: Int) : this()
}
