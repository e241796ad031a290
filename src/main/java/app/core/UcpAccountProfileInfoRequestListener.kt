package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told how a request for the account's profile ended. */
interface UcpAccountProfileInfoRequestListener {
    fun onProfileReceived(alias: String, masterAlias: String?, isMaster: Boolean)

    fun onProfileReceiveError(error: ResultNative)
}
