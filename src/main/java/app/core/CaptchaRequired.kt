/*
 * Data class carrying a captcha image as a Bitmap, compared by value.
 */
package app.core

import android.graphics.Bitmap

data class CaptchaRequired(
    val captcha: Bitmap,
)
