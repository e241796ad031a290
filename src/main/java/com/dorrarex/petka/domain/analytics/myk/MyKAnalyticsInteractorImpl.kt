/*
 * Reports each step of the account sign-in, sign-up and auto sign-in flows as an analytics event,
 * passing one constant from the private MyKEvents enum to the injected AnalyticsApi. Most
 * callbacks send a bare event with no parameters. The error callbacks attach a Bundle with a
 * single "error" key: the email flows fill it through toErrorCode, and the others use the error
 * type's toString(). Those error callbacks cast analyticsApi to AnalyticsApiImpl to reach a
 * trackEvent overload that accepts a Bundle, so they throw ClassCastException if any other
 * AnalyticsApi implementation is injected. No state is kept between calls, so callbacks can arrive
 * in any order.
 */
package com.dorrarex.petka.domain.analytics.myk

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsApiImpl
import app.core.AnalyticsEvent
import app.core.AuthState2
import app.core.BadCertificateState as BadCertificate
import app.core.AuthState2.InvalidRegistrationData as BadCredentials
import app.core.AuthState2.CaptchaUnavailable as CaptchaUnknown
import app.core.EmailAlreadyExistsState as EmailAlreadyExists
import app.core.ErrorWithCode as GeneralError
import app.core.MyKAnalyticsInteractor
import app.core.NeedCaptcha
import app.core.SecretCodeRequired as NeedSecretCode
import app.core.NoConnectionState as NoConnection
import app.core.SignedIn as Ok
import app.core.AuthState2.OperationCancelled
import app.core.AuthState2.PasswordBlacklisted as PasswordBlackListed
import app.core.AuthState2.PasswordNotStrong
import app.core.PasswordFocusRequired
import app.core.SecretCodeAttemptsExceeded as SecretCodeAttemptsExceed
import app.core.SecretCodeExpiredResult as SecretCodeExpired
import app.core.AuthState2.UnknownSecretCode
import app.core.AuthState2.WrongCaptchaResponse as WrongCaptcha
import app.core.SecretCodeIncorrectResult as WrongSecretCode
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor.MykAuthErrorType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType

class MyKAnalyticsInteractorImpl(private val analyticsApi: AnalyticsApi) : MyKAnalyticsInteractor {

    /**
     * Constants are grouped by flow: auto sign-in, email sign-in, email sign-up, the two external
     * sign-in services, overall completion and error, and account deletion. Each constant is
     * handed unchanged to trackEvent.
     */
    private enum class MyKEvents : AnalyticsEvent {

        myk_auto_sign_in_available,
        myk_auto_sign_in_done,
        myk_auto_sign_in_error,

        myk_sign_in_via_email,
        myk_sign_in_via_yandex,
        myk_sign_in_via_vk,
        myk_sign_in_other_service,
        myk_sign_in_via_email_done,
        myk_sign_in_via_email_error,

        myk_sign_up_via_email,
        myk_sign_up_via_email_done,
        myk_sign_up_via_email_error,

        myk_sign_in_via_yandex_done,
        myk_sign_in_via_yandex_error,

        myk_sign_in_via_vk_done,
        myk_sign_in_via_vk_error,

        myk_auth_completed,
        myk_auth_error,

        myk_account_deleted
    }

    // Maps an authentication result to the error code sent with analytics events
    private fun toErrorCode(result: AuthState2): String {
        // The when has no else branch and is used as an expression, so it must cover every
        // AuthState2 case; adding a new case stops this from compiling until a branch is added
        // here. The is branches match subtypes that are classes, while the bare names are compared
        // by equality against single instances. For example, PasswordNotStrong gives
        // "password_not_strong", and Ok gives an empty string instead of a code.
        return when (result) {
            is NeedCaptcha -> "need_captcha"
            is NeedSecretCode -> "need_secret_code"
            BadCertificate -> "bad_certificate"
            BadCredentials -> "bad_credentials"
            CaptchaUnknown -> "captcha_unknown"
            is GeneralError -> "general_error"
            EmailAlreadyExists -> "email_already_exists"
            WrongCaptcha -> "wrong_captcha"
            WrongSecretCode -> "wrong_secret_code"
            PasswordBlackListed -> "password_black_listed"
            PasswordNotStrong -> "password_not_strong"
            SecretCodeAttemptsExceed -> "secret_code_attempts_exceed"
            SecretCodeExpired -> "secret_code_expired"
            UnknownSecretCode -> "secret_code_unknown"
            OperationCancelled -> "operation_cancelled"
            Ok -> ""
            NoConnection -> "no_connection"
            PasswordFocusRequired -> "password_focus_required"
        }
    }

    override fun authCompleted() {
        analyticsApi.trackEvent(MyKEvents.myk_auth_completed)
    }

    override fun autoSignInDone() {
        analyticsApi.trackEvent(MyKEvents.myk_auto_sign_in_done)
    }

    override fun autoSignInError() {
        analyticsApi.trackEvent(MyKEvents.myk_auto_sign_in_error)
    }

    override fun autoSignInAvailable() {
        analyticsApi.trackEvent(MyKEvents.myk_auto_sign_in_available)
    }

    override fun accountDeleted() {
        analyticsApi.trackEvent(MyKEvents.myk_account_deleted)
    }

    /**
     * Unlike the email error callbacks, the value here is errorType.toString(), so the reported
     * text depends on how MykAuthErrorType prints itself, not on toErrorCode.
     */
    override fun authError(errorType: MykAuthErrorType) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(MyKEvents.myk_auth_error, bundleOf("error" to errorType.toString()))
    }

    override fun signInOtherService() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_in_other_service)
    }

    override fun signInViaEmail() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_in_via_email)
    }

    override fun signInViaVk() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_in_via_vk)
    }

    override fun signInViaVkDone() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_in_via_vk_done)
    }

    /**
     * Uses the same toString() approach as the other sign-in service error below, so both report
     * UisErrorType values in the same format.
     */
    override fun signInViaVkError(errorType: UisErrorType) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(MyKEvents.myk_sign_in_via_vk_error, bundleOf("error" to errorType.toString()))
    }

    override fun signInViaYandex() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_in_via_yandex)
    }

    override fun signInViaYandexDone() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_in_via_yandex_done)
    }

    override fun signInViaYandexError(errorType: UisErrorType) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(MyKEvents.myk_sign_in_via_yandex_error, bundleOf("error" to errorType.toString()))
    }

    override fun signUpViaEmail() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_up_via_email)
    }

    override fun signUpViaEmailDone() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_up_via_email_done)
    }

    /**
     * The "error" value comes from toErrorCode. For example, a WrongCaptcha result sends
     * myk_sign_up_via_email_error with error = "wrong_captcha".
     */
    override fun signUpViaEmailError(result: AuthState2) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(
            MyKEvents.myk_sign_up_via_email_error,
            bundleOf("error" to toErrorCode(result))
        )
    }

    override fun signInViaEmailDone() {
        analyticsApi.trackEvent(MyKEvents.myk_sign_in_via_email_done)
    }

    /**
     * Uses the same toErrorCode mapping as sign-up, so both email flows report the same code for
     * the same AuthState2 outcome.
     */
    override fun signInViaEmailError(result: AuthState2) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(
            MyKEvents.myk_sign_in_via_email_error,
            bundleOf("error" to toErrorCode(result))
        )
    }
}
