package app.core

/** A renewed secret code, or why there is none. */
sealed interface SecretCodeResult {
    typealias SecretCodeRenewed = app.core.SecretCodeRenewed
    typealias SecretCodeError = ErrorFailure
}

/** A new secret code was sent; these are its options. */
data class SecretCodeRenewed(val secretCodeOptions: MykSecretCodeOptions) : SecretCodeResult {
    val options: MykSecretCodeOptions get() = secretCodeOptions
}

/** The secret code could not be renewed. */
data class ErrorFailure(val errorType: ErrorType) : SecretCodeResult {
    val resultCode: ErrorType get() = errorType
}
