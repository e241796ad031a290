/*
 * Type token for MykXmppChannelWrapper; MykXmppRepositoryBinding keys the channel wrapper's lookup
 * on its superType.
 */
package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper
import app.core.GenericBase

class XmppChannelWrapperTypeToken() : GenericBase<MykXmppChannelWrapper>() {
    constructor(marker: Int) : this()
}
