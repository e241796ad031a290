package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Why a captcha or secret code could not be renewed. */
sealed interface ErrorType

/** The account client answered with this native code. */
data class CodeErrorType(val code: Int) : ErrorType {
    val fault: Int get() = code
}

/** Generic reasons. */
sealed interface GenericErrorType : ErrorType {
    /** The network could not be reached; try again. */
    data object RetryCount : GenericErrorType

    companion object {
        val retryCount: GenericErrorType get() = RetryCount
    }
}

/** The sessions' name for a native code error. */
typealias AuthErrorType = CodeErrorType

fun toErrorType(result: ResultNative): ErrorType =
    if (result.isNetworkError()) GenericErrorType.retryCount else CodeErrorType(result.code)

object CoroutineAwaiter {
    fun toErrorType(result: ResultNative): ErrorType = app.core.toErrorType(result)
}
