package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper
import app.core.MykXmppRepository
import app.core.MykXmppRepository as MykXmppRepositoryImpl
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

// The dependency is resolved from the direct container by its generic type token.
internal val MykXmppRepositoryBinding: DirectDI.() -> MykXmppRepository = {
    MykXmppRepositoryImpl(
        directDI.Instance(ClassTypeKey(typeToken(XmppChannelWrapperTypeToken(0).superType) as JVMTypeToken<MykXmppChannelWrapper>, MykXmppChannelWrapper::class.java), null) as MykXmppChannelWrapper,
    )
}
