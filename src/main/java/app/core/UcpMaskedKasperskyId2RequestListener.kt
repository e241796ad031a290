package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told how a request for the shopper's and owner's masked ids ended. */
interface UcpMaskedKasperskyId2RequestListener {
    fun onRequestCompleted(shopper: String, owner: String)

    fun onRequestError(error: ResultNative)
}
