package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper
import app.core.MykXmppRepository
import app.core.MykXmppRepositoryImpl
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

// The dependency is resolved from the direct container by its generic type token.
internal val MykXmppRepositoryBinding: vg2.() -> MykXmppRepository = {
    MykXmppRepositoryImpl(
        g().h(bk3(sn9.e(XmppChannelWrapperTypeToken(0).a) as x44<MykXmppChannelWrapper>, MykXmppChannelWrapper::class.java), null) as MykXmppChannelWrapper,
    )
}
