package com.dorrarex.platform.components.myk.auth.dependencies

import app.core.MyKAnalyticsInteractor

interface MykWizardAnalyticsInteractor {
    /** The app's account events, made when first asked for. */
    val sender: Lazy<MyKAnalyticsInteractor>

    fun trackSignInScreenShown() {}

    fun trackHelpClicked() {}

    fun trackQrScanClicked() {}

    fun trackForgotPasswordClicked() {}

    fun trackCaptchaRequired() {}

    fun trackSecretCodeRequired() {}

    fun trackAuthError(errorType: MykAuthErrorType) = sender.value.authError(errorType)

    fun onAuthError(errorType: MykAuthErrorType) = trackAuthError(errorType)

    fun trackBackClicked() {}

    /** Forgets the wizard's events of a step that was cancelled. */
    fun reset() {}

    fun trackSecretCode() = trackSecretCodeRequired()

    fun trackSignInSuccess() = sender.value.signInViaEmailDone()

    fun trackSignUpSuccess() = sender.value.signUpViaEmailDone()

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinals.
     */
    enum class MykAuthErrorType {
        SsoCheckAccountExists,
        SsoUisTokenExchange,
        SsoSignIn,
        SsoSignUp,
        SignIn,
        SignUp,
        AutoLoginSignIn
    }
}
