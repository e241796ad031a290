/*
 * Type token for ComponentsMykCoreConfiguration, whose superType keys its lookup in
 * MykConnectRepositoryBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.GenericBase

class AuxiliaryTypeToken() : GenericBase<ComponentsMykCoreConfiguration>() {
    constructor(marker: Int) : this()
}
