package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Whether an account exists for an email, and the native result of the check. */
data class AccountExistenceCheckResult(
    val apiVersion: ApiVersion? = null,
    val accepted: ResultNative = ResultNative.OK,
) {
    constructor(resultCode: ResultNative) : this(apiVersion = null, accepted = resultCode)

    val resultCode: ResultNative get() = accepted
}
