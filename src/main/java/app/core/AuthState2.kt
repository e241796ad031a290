package app.core

/**
 * How a sign-in, sign-up or secret code step ended, as the wizard's screens act on it. The nested
 * names are the connection interactor's names for the same states.
 */
sealed interface AuthState2 {
    typealias Success = SignedIn
    typealias NeedCaptcha = app.core.NeedCaptcha
    typealias SecretCodeRequiredState = SecretCodeRequired
    typealias EmailAlreadyExist = EmailAlreadyExistsState
    typealias NetworkError = NoConnectionState
    typealias InvalidCertificate = BadCertificateState
    typealias ErrorState = ErrorWithCode
    typealias WrongSecretCode = SecretCodeIncorrectResult
    typealias SecretCodeAttemptsExceeded = app.core.SecretCodeAttemptsExceeded
    typealias SecretCodeExpired = SecretCodeExpiredResult

    /** The password is too weak. */
    data object PasswordNotStrong : AuthState2

    /** The password is on the list of passwords everyone tries. */
    data object PasswordBlacklisted : AuthState2

    /** The captcha was not solved. */
    data object WrongCaptchaResponse : AuthState2

    /** The email or password (or token) is missing or not accepted. */
    data object InvalidRegistrationData : AuthState2

    /** The operation was cancelled. */
    data object OperationCancelled : AuthState2

    /** A captcha is wanted but none can be shown. */
    data object CaptchaUnavailable : AuthState2

    /** A secret code is wanted but none could be sent. */
    data object UnknownSecretCode : AuthState2
}

/** Signed in (or the account was created and signed in). */
data object SignedIn : AuthState2

/** A secret code was sent; these are its options. */
data class SecretCodeRequired(val options: MykSecretCodeOptions) : AuthState2

/** An account with this email exists. */
data object EmailAlreadyExistsState : AuthState2

/** The server's certificate was not trusted. */
data object BadCertificateState : AuthState2

/** The account servers refused with this native code. */
data class ErrorWithCode(val code: Int) : AuthState2 {
    val fault: Int get() = code
}

/** The network could not be reached. */
data object NoConnectionState : AuthState2, LostDetectionResult

/** The password is asked for again. */
data object PasswordFocusRequired : AuthState2

/** The secret code was wrong. */
data object SecretCodeIncorrectResult : AuthState2

/** The secret code was wrong too many times. */
data object SecretCodeAttemptsExceeded : AuthState2

/** The secret code expired. */
data object SecretCodeExpiredResult : AuthState2
