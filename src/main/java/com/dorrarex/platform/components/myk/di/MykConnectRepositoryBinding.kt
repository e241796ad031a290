package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.MykConnectRepository
import app.core.UcpOwnerIdStore
import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

// Each dependency is resolved from the direct container by its generic type token.
internal val MykConnectRepositoryBinding: DirectDI.() -> MykConnectRepository = {
    MykConnectRepositoryImpl(
        directDI.Instance(ClassTypeKey(typeToken(ConnectWrapperTypeToken(0).superType) as JVMTypeToken<MykConnectWrapper>, MykConnectWrapper::class.java), null) as MykConnectWrapper,
        directDI.Instance(ClassTypeKey(typeToken(AuxiliaryTypeToken(0).superType) as JVMTypeToken<ComponentsMykCoreConfiguration>, ComponentsMykCoreConfiguration::class.java), null) as ComponentsMykCoreConfiguration,
        directDI.Instance(ClassTypeKey(typeToken(UcpOwnerIdStoreTypeToken(0).superType) as JVMTypeToken<UcpOwnerIdStore>, UcpOwnerIdStore::class.java), null) as UcpOwnerIdStore,
    )
}
