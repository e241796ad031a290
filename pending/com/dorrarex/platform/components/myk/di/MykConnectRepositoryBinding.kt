package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.MykConnectRepository
import app.core.UcpOwnerIdStore
import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

// Each dependency is resolved from the direct container by its generic type token.
internal val MykConnectRepositoryBinding: vg2.() -> MykConnectRepository = {
    MykConnectRepositoryImpl(
        g().h(bk3(sn9.e(ConnectWrapperTypeToken(0).a) as x44<MykConnectWrapper>, MykConnectWrapper::class.java), null) as MykConnectWrapper,
        g().h(bk3(sn9.e(AuxiliaryTypeToken(0).a) as x44<ComponentsMykCoreConfiguration>, ComponentsMykCoreConfiguration::class.java), null) as ComponentsMykCoreConfiguration,
        g().h(bk3(sn9.e(UcpOwnerIdStoreTypeToken(0).a) as x44<UcpOwnerIdStore>, UcpOwnerIdStore::class.java), null) as UcpOwnerIdStore,
    )
}
