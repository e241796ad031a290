/*
 * Pairs a native result with an optional account existence status and an optional captcha service
 * list. Both optional fields default to null when omitted.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.models.MykAccountExistenceStatusNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

data class AccountExistenceResult(
    val result: ResultNative,
    val status: MykAccountExistenceStatusNative? = null,
    val captchaServices: List<CaptchaServiceInternalNative>? = null
) {
    /**
     * Replaces the generated toString with one labelled AccountExistenceResultNative that shows
     * all three fields.
     */
    override fun toString(): String =
        "AccountExistenceResultNative(result=$result, status=$status, captchaServices=$captchaServices)"
}
