package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** How a sign-in (registration with the account) ended: the connection status it reached, and the native result. */
data class SignInResult(
    val productAccountStatus: MykConnectionStatus?,
    val resultNative: ResultNative,
) {
    val resultCode: ResultNative get() = resultNative
}
