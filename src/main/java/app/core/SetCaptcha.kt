/*
 * Captcha action that carries a Bitmap, with equality supplied by the data class.
 */
package app.core

import android.graphics.Bitmap

data class SetCaptcha(val bitmap: Bitmap): CaptchaAction
