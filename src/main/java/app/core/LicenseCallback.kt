package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told of the account's access token (DIS token): updates and the answer to a request for the current one. */
interface LicenseCallback {
    fun onDisTokenUpdated(disToken: String)

    fun onCurrentDisToken(disToken: String)

    fun onCurrentDisTokenError(error: ResultNative)
}
