/*
 * Success result holding a list of captcha services; equality and hash use the list contents, and
 * toString prints them under the label Success.
 */
package app.core

public class CaptchaServicesSuccess(
    captchaServices: ArrayList<AuthCaptchaService>
) : CaptchaServicesResult {
    /**
     * The same list object passed in is stored, so later changes the caller makes to it show
     * through here.
     */
    public val captchaServices: List<AuthCaptchaService> = captchaServices

    override fun equals(other: Any?): Boolean = other is CaptchaServicesSuccess && captchaServices == other.captchaServices

    override fun hashCode(): Int = captchaServices.hashCode()

    override fun toString(): String = "Success(captchaServices=$captchaServices)"
}
