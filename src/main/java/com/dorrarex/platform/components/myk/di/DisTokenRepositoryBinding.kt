package com.dorrarex.platform.components.myk.di

import app.core.DisTokenRepository
import com.dorrarex.platform.components.myk.core.data.MykDisTokenRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

// The dependency is resolved from the direct container by its generic type token.
internal val DisTokenRepositoryBinding: DirectDI.() -> DisTokenRepository = {
    MykDisTokenRepositoryImpl(
        directDI.Instance(ClassTypeKey(typeToken(DisTokenWrapperTypeToken(0).superType) as JVMTypeToken<MykDisTokenWrapper>, MykDisTokenWrapper::class.java), null) as MykDisTokenWrapper,
    )
}
