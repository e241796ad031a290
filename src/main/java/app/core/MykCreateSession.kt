/*
 * Holds a native result code, captcha services and an optional captcha byte array; equality and
 * hashing use resultCode and captcha only, comparing the array by content.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

class MykCreateSession(
    val resultCode: ResultNative,
    val captchaServices: List<CaptchaServiceInternalNative>
) {
    val captcha: ByteArray? = null

    override fun toString(): String {
        return "MykCreateSession(" +
            "resultCode=$resultCode, " +
            "captchaServices=${captchaServices}, " +
            "captcha=${captcha?.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as MykCreateSession
        if (resultCode != other.resultCode) return false
        // Two null captchas match and one null does not; two arrays match when contentEquals finds
        // the same bytes.
        if (captcha != null) {
            if (other.captcha == null || !captcha.contentEquals(other.captcha)) return false
        } else if (other.captcha != null) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = resultCode.hashCode()
        // contentHashCode mirrors contentEquals, so content-equal arrays give equal hashes.
        result = 31 * result + (captcha?.contentHashCode() ?: 0)
        return result
    }
}
