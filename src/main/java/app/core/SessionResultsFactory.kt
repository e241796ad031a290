package app.core

import android.graphics.BitmapFactory
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceInternalNative
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative

/** Turns the captcha services a session reported into the ones the screens offer. */
object SessionResultsFactory {
    /**
     * An image service shows the captcha image the session holds (decoded; null if it cannot be); an
     * hCaptcha service keeps its site key. Unknown types are left out.
     */
    fun createCaptchaServices(
        captchaServices: List<CaptchaServiceInternalNative>,
        captchaEncodedImage: ByteArray?,
    ): List<CaptchaService> = captchaServices.mapNotNull { service ->
        when (service.type) {
            CaptchaServiceTypeNative.TextImage.type -> ImageCaptchaService(
                captchaEncodedImage?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            )
            CaptchaServiceTypeNative.HCaptcha.type -> HCaptchaService(service.hCaptchaSiteKey.orEmpty())
            else -> null
        }
    }
}
