package app.core

import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper

/**
 * The MyK mobile client as the DI graph hands it out: its native wrapper (connect, the push
 * services' registration reports).
 */
internal interface MykMobileGateway {
    fun getMykMobileWrapper(): MykMobileWrapper
}
