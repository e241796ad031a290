package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.hn9

/**
 * Subclassing keeps ComponentsMykCoreConfiguration past erasure; the Int marker is never read.
 */
class AuxiliaryTypeToken() : hn9<ComponentsMykCoreConfiguration>() {
    constructor(marker: Int) : this()
}
