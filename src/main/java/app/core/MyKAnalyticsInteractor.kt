package app.core

import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor.MykAuthErrorType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType

/** The app's account events for its analytics. */
interface MyKAnalyticsInteractor {
    fun authCompleted()

    fun autoSignInDone()

    fun autoSignInError()

    fun autoSignInAvailable()

    fun accountDeleted()

    fun authError(errorType: MykAuthErrorType)

    fun signInOtherService()

    fun signInViaEmail()

    /** The SSO sign-in is tried again; the app's analytics has no event of its own for it. */
    fun signInRetry() {}

    fun signInViaVk()

    fun signInViaVkDone()

    fun signInViaVkError(errorType: UisErrorType)

    fun signInViaYandex()

    fun signInViaYandexDone()

    fun signInViaYandexError(errorType: UisErrorType)

    fun signUpViaEmail()

    fun signUpViaEmailDone()

    fun signUpViaEmailError(result: AuthState2)

    fun signInViaEmailDone()

    fun signInViaEmailError(result: AuthState2)

    fun trackAuthResult(result: AuthState2) = signUpViaEmailError(result)

    fun trackSignUpSuccess() = signUpViaEmailDone()
}
