package app.core

import android.graphics.Bitmap
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService

/** A captcha image to read; the bitmap is null when the image could not be decoded. */
data class ImageCaptchaService(val bitmap: Bitmap?) : CaptchaService {
    val image: Bitmap? get() = bitmap
}
