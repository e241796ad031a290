package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told when an account operation of the connect client completes (OK or an error code). */
interface AccountCompletionListener {
    fun onAccountCompletion(result: ResultNative)
}
