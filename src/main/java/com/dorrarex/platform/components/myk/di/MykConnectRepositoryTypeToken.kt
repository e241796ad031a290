/*
 * Type token for MykConnectRepository, whose superType keys its lookup in MykRepositoryBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MykConnectRepository
import app.core.GenericBase

class MykConnectRepositoryTypeToken() : GenericBase<MykConnectRepository>() {
    constructor(marker: Int) : this()
}
