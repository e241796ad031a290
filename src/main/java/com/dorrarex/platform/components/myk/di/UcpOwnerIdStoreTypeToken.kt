/*
 * Type token for UcpOwnerIdStore, resolved through its superType in MykConnectRepositoryBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.UcpOwnerIdStore
import app.core.GenericBase

class UcpOwnerIdStoreTypeToken() : GenericBase<UcpOwnerIdStore>() {
    constructor(marker: Int) : this()
}
