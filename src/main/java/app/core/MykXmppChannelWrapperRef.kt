/*
 * GenericBase typed to MykXmppChannelWrapper; the Int constructor ignores its argument.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.xmpp.MykXmppChannelWrapper

internal class MykXmppChannelWrapperRef() : GenericBase<MykXmppChannelWrapper>() {
    constructor(i: Int) : this()
}
