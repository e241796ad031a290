/*
 * Pairs a native result with optional activation code info, giving value equality and a text form.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.models.MykActivationCodeInfoNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

final class ActivationCodeInfoResult(
    val result: ResultNative,
    val activationCodeInfo: MykActivationCodeInfoNative?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationCodeInfoResult) return false

        // The result is compared by identity, so two distinct but equal results make the objects
        // unequal, even though hashCode uses the result's hashCode.
        if (result !== other.result) return false
        if (activationCodeInfo != other.activationCodeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = result.hashCode()
        // A null info contributes 0 to the hash.
        result = 31 * result + (activationCodeInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MykActivationCodeInfoRequestResultNative(" +
                "result=$result, " +
                "ucpActivationCodeInfo=$activationCodeInfo" +
                ")"
}
