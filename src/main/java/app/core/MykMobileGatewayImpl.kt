package app.core

import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper

/**
 * The MyK mobile gateway over the native mobile wrapper that the DI graph registers.
 */
internal class MykMobileGatewayImpl(private val mobileWrapper: MykMobileWrapper) : MykMobileGateway {
    override fun getMykMobileWrapper(): MykMobileWrapper = mobileWrapper
}
