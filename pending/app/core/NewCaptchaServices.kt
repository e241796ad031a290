/*
 * Holds a first captcha service alongside a list of captcha services.
 */
package app.core

data class NewCaptchaServices(
    val firstCaptchaService: CaptchaService,
    val captchaServices: List<CaptchaService>,
) : CaptchaServicesProvider
