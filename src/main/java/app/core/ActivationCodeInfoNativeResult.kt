package app.core

import com.dorrarex.platform.wrappers.myk.core.models.MykActivationCodeInfoNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** The native answer to an activation code information request, as logged. */
data class ActivationCodeInfoNativeResult(val result: ResultNative, val info: MykActivationCodeInfoNative?)
