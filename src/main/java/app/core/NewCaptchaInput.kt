/*
 * CaptchaInput holding one string; equality follows that string.
 */
package app.core

public data class NewCaptchaInput(val input: String) : CaptchaInput
