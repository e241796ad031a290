/*
 * Successful captcha result holding a Bitmap, which is also readable as bitmap. Equality and hash
 * delegate to the Bitmap, and toString labels it Success.
 */
package app.core

import android.graphics.Bitmap

internal data class CaptchaSuccess(
    val captcha: Bitmap,
) : CaptchaResult {
    val bitmap: Bitmap get() = captcha

    override fun equals(other: Any?): Boolean {
        return other is CaptchaSuccess && captcha == other.captcha
    }

    override fun hashCode(): Int {
        return captcha.hashCode()
    }

    override fun toString(): String {
        return "Success(captcha=$captcha)"
    }
}
