package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told how a request for a portal sign-in token ended. */
interface MykDisTokenListener {
    fun onSuccess(result: AuthTokenResult)

    fun onError(errorCode: ResultNative)
}
