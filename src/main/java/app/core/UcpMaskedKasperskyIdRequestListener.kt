package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told how a request for the account's masked id (email) ended. */
interface UcpMaskedKasperskyIdRequestListener {
    fun onRequestCompleted(maskedKasperskyId: String)

    fun onRequestError(error: ResultNative)
}
