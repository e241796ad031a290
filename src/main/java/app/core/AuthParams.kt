package app.core

/** What the user proves themselves with: a password, a secret code or a token. */
class AuthParams(val verificationData: String) {
    val login: String get() = verificationData
    val value: String get() = verificationData

    override fun toString(): String = "AuthParams(***)"
}
