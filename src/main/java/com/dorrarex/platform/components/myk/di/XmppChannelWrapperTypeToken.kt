package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper
import app.core.hn9

/**
 * Subclassing keeps MykXmppChannelWrapper past erasure; the Int marker is never read.
 */
class XmppChannelWrapperTypeToken() : hn9<MykXmppChannelWrapper>() {
    constructor(marker: Int) : this()
}
