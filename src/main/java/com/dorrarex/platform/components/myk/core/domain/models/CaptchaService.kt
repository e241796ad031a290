package com.dorrarex.platform.components.myk.core.domain.models

/** One way of solving a captcha that the account server offers: an image to read, or hCaptcha. */
interface CaptchaService
