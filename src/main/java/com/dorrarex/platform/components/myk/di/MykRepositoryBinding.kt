package com.dorrarex.platform.components.myk.di

import app.core.MykConnectRepository
import app.core.MykRepository
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

// Each dependency is resolved from the direct container by its generic type token.
internal val MykRepositoryBinding: DirectDI.() -> MykRepository =
    {
        MykRepositoryImpl(
            directDI.Instance(ClassTypeKey(typeToken(PortalAuthTokenWrapperTypeToken(0).superType) as JVMTypeToken<MykPortalAuthTokenWrapper>, MykPortalAuthTokenWrapper::class.java), null) as MykPortalAuthTokenWrapper,
            directDI.Instance(ClassTypeKey(typeToken(MykConnectRepositoryTypeToken(0).superType) as JVMTypeToken<MykConnectRepository>, MykConnectRepository::class.java), null) as MykConnectRepository,
        )
    }
