package com.dorrarex.platform.components.myk.auth.dependencies

interface MykWizardAnalyticsInteractor {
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
